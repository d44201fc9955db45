/*
 * A ButterKnife debounced click listener that passes each accepted click to the article search
 * activity's onClick, which tells the views apart by id.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArticalSearchClickListener extends DebouncingOnClickListener {
  final ArticalSearchActivity_ViewBinding binding;
  final ArticalSearchActivity activity;

  ArticalSearchClickListener(ArticalSearchActivity_ViewBinding binding, ArticalSearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
