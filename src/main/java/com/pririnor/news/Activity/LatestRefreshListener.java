/*
 * On pull-to-refresh, unless a load is already running, claims the shared loading flag, resets to
 * page 1 and reloads the history list.
 */
package com.pririnor.news.Activity;

import android.support.v4.widget.SwipeRefreshLayout;

class LatestRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final LatestActivity activity;

  LatestRefreshListener(LatestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    if (!this.activity.loading) {
      this.activity.loading = true;
      this.activity.page = 1;
      this.activity.loadHistory();
    }
  }
}
