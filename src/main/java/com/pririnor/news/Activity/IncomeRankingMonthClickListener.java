package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click to the activity's onClick; the activity tells views apart by the
 * view passed.
 */
class IncomeRankingMonthClickListener extends DebouncingOnClickListener {
  final IncomeRankingActivity_ViewBinding binding;
  final IncomeRankingActivity activity;

  IncomeRankingMonthClickListener(IncomeRankingActivity_ViewBinding binding, IncomeRankingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
