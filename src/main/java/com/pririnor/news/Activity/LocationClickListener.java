/*
 * Forwards a click from a bound view to LocationActivity.onClick, after the butterknife base class
 * has dropped rapid repeat clicks.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationClickListener extends DebouncingOnClickListener {
  final LocationActivity_ViewBinding binding;
  final LocationActivity activity;

  LocationClickListener(LocationActivity_ViewBinding binding, LocationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
