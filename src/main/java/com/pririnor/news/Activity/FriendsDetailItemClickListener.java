/*
 * Receives item clicks from the friends detail list but takes no action, so tapping a row changes
 * nothing.
 */
package com.pririnor.news.Activity;

import android.view.View;

import com.pririnor.news.Listener.OnItemClickListener;

class FriendsDetailItemClickListener implements OnItemClickListener {
  final FriendsDetailActivity activity;

  FriendsDetailItemClickListener(FriendsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position) {
  }
}
