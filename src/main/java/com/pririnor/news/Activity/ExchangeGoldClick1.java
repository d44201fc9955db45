/*
 * Routes debounced clicks on an ExchangeGoldActivity view to the activity's onClick method, and
 * keeps the view binding with it.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeGoldClick1 extends DebouncingOnClickListener {
  final ExchangeGoldActivity_ViewBinding binding;

  final ExchangeGoldActivity activity;

  ExchangeGoldClick1(ExchangeGoldActivity_ViewBinding binding, ExchangeGoldActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Passes the clicked view unchanged to the activity's handler.
    activity.onClick(view);
  }
}
