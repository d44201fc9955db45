package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife's base class filters rapid repeat clicks, then this forwards the view to
 * activity.onClick.
 */
class ExchangeCashSubmitClickListener extends DebouncingOnClickListener {
  final ExchangeCashActivity_ViewBinding binding;

  final ExchangeCashActivity activity;

  ExchangeCashSubmitClickListener(ExchangeCashActivity_ViewBinding binding, ExchangeCashActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
