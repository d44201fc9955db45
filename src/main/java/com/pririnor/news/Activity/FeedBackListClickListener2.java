/*
 * Routes a bound view's click into FeedBackListActivity.onClick, while the butterknife base class
 * makes sure a burst of quick taps reaches doClick only once.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackListClickListener2 extends DebouncingOnClickListener {
  final FeedBackListActivity_ViewBinding binding;
  final FeedBackListActivity activity;

  FeedBackListClickListener2(FeedBackListActivity_ViewBinding binding, FeedBackListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
