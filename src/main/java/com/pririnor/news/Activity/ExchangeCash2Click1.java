/*
 * Routes debounced clicks on an ExchangeCash2Activity view to the activity's onClick method, and
 * keeps the view binding with it.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeCash2Click1 extends DebouncingOnClickListener {
  final ExchangeCash2Activity_ViewBinding binding;

  final ExchangeCash2Activity activity;

  ExchangeCash2Click1(ExchangeCash2Activity_ViewBinding binding, ExchangeCash2Activity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Passes the clicked view unchanged to the activity's handler.
    activity.onClick(view);
  }
}
