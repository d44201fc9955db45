/*
 * Forwards a click from a bound view to LatestActivity.onClick, after the base class has dropped
 * rapid repeat clicks.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LatestClickListener extends DebouncingOnClickListener {
  final LatestActivity_ViewBinding binding;
  final LatestActivity activity;

  LatestClickListener(LatestActivity_ViewBinding binding, LatestActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
