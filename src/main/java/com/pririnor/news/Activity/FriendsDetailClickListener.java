/*
 * Forwards a click from a bound view to FriendsDetailActivity.onClick, which chooses the action by
 * view; the base class first drops rapid repeat clicks.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FriendsDetailClickListener extends DebouncingOnClickListener {
  final FriendsDetailActivity_ViewBinding binding;
  final FriendsDetailActivity activity;

  FriendsDetailClickListener(FriendsDetailActivity_ViewBinding binding, FriendsDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
