/*
 * Passes clicks from a bound view on to ExchangeShareActivity.onClick, after the butterknife base
 * class has filtered out rapid repeat clicks; the activity chooses the action.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeShareClickListener1 extends DebouncingOnClickListener {
  final ExchangeShareActivity_ViewBinding binding;
  final ExchangeShareActivity activity;

  ExchangeShareClickListener1(ExchangeShareActivity_ViewBinding binding, ExchangeShareActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
