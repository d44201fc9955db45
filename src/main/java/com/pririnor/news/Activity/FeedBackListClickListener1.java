/*
 * Sends a debounced click from a bound view to FeedBackListActivity.onClick; the activity decides
 * by the clicked view what happens, after the base class drops rapid repeats.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackListClickListener1 extends DebouncingOnClickListener {
  final FeedBackListActivity_ViewBinding binding;
  final FeedBackListActivity activity;

  FeedBackListClickListener1(FeedBackListActivity_ViewBinding binding, FeedBackListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
