/*
 * On pull-to-refresh, resets the page to 1 and requests the invite list again; no busy flag is
 * checked before the request.
 */
package com.pririnor.news.Activity;

import android.support.v4.widget.SwipeRefreshLayout;

class FriendsDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final FriendsDetailActivity activity;

  FriendsDetailRefreshListener(FriendsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    this.activity.page = 1;
    this.activity.requestInviteList();
  }
}
