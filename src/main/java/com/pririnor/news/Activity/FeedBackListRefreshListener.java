/*
 * Handles pull-to-refresh for the feedback list: unless a load is already running, it sets the
 * shared loading flag, resets to page 1 and reloads from the start.
 */
package com.pririnor.news.Activity;

import android.support.v4.widget.SwipeRefreshLayout;

class FeedBackListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final FeedBackListActivity activity;

  FeedBackListRefreshListener(FeedBackListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    if (!this.activity.loading) {
      this.activity.loading = true;
      this.activity.page = 1;
      this.activity.loadFeedbackList();
    }
  }
}
