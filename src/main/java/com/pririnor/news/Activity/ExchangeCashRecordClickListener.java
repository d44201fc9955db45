/*
 * Routes debounced clicks on an ExchangeCashRecordActivity view to the activity's onClick method,
 * and keeps the view binding with it. The base class filters out repeated taps.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeCashRecordClickListener extends DebouncingOnClickListener {
  final ExchangeCashRecordActivity_ViewBinding binding;

  final ExchangeCashRecordActivity activity;

  ExchangeCashRecordClickListener(ExchangeCashRecordActivity_ViewBinding binding,
      ExchangeCashRecordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Passes the clicked view unchanged to the activity's handler.
    activity.onClick(view);
  }
}
