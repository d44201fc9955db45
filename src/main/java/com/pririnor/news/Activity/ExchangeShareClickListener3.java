/*
 * Hands a click on one bound view to ExchangeShareActivity.onClick, with the base class ignoring
 * repeat clicks that arrive while an earlier click is still being handled.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeShareClickListener3 extends DebouncingOnClickListener {
  final ExchangeShareActivity_ViewBinding binding;
  final ExchangeShareActivity activity;

  ExchangeShareClickListener3(ExchangeShareActivity_ViewBinding binding, ExchangeShareActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
