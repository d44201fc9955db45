/*
 * Relays a bound view's click to ExchangeShareActivity.onClick; the debouncing base class calls
 * doClick only for clicks not swallowed as rapid repeats of a previous one.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeShareClickListener2 extends DebouncingOnClickListener {
  final ExchangeShareActivity_ViewBinding binding;
  final ExchangeShareActivity activity;

  ExchangeShareClickListener2(ExchangeShareActivity_ViewBinding binding, ExchangeShareActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
