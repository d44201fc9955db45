/*
 * Identical in behavior to CommitSuccessFirstClickListener: a debounced listener that forwards
 * each accepted click to CommitSuccessActivity.onClick for dispatch by view id.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommitSuccessSecondClickListener extends DebouncingOnClickListener {
  final CommitSuccessActivity_ViewBinding binding;
  final CommitSuccessActivity activity;

  CommitSuccessSecondClickListener(CommitSuccessActivity_ViewBinding binding, CommitSuccessActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
