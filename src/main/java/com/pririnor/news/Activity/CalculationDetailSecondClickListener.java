/*
 * Behaves exactly like CalculationDetailFirstClickListener: a debounced ButterKnife listener that
 * forwards each accepted click to CalculationDetailActivity.onClick for dispatch by view id.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CalculationDetailSecondClickListener extends DebouncingOnClickListener {
  final CalculationDetailActivity_ViewBinding binding;
  final CalculationDetailActivity activity;

  CalculationDetailSecondClickListener(CalculationDetailActivity_ViewBinding binding, CalculationDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
