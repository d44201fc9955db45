package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click to the activity's onClick, which must tell the clicked views
 * apart.
 */
class IncomeRankingWeekClickListener extends DebouncingOnClickListener {
  final IncomeRankingActivity_ViewBinding binding;
  final IncomeRankingActivity activity;

  IncomeRankingWeekClickListener(IncomeRankingActivity_ViewBinding binding, IncomeRankingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
