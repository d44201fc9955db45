package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each click that passes the debounce to the activity's onClick, which must tell views
 * apart.
 */
class IncomeRankingBackClickListener extends DebouncingOnClickListener {
  final IncomeRankingActivity_ViewBinding binding;
  final IncomeRankingActivity activity;

  IncomeRankingBackClickListener(IncomeRankingActivity_ViewBinding binding, IncomeRankingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
