/*
 * Routes debounced clicks on a CustomFeedbackActivity view to the activity's onClick method, and
 * keeps the view binding with it.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomFeedbackClick1 extends DebouncingOnClickListener {
  final CustomFeedbackActivity_ViewBinding binding;

  final CustomFeedbackActivity activity;

  CustomFeedbackClick1(CustomFeedbackActivity_ViewBinding binding, CustomFeedbackActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The activity's onClick receives the clicked view itself as its argument.
    activity.onClick(view);
  }
}
