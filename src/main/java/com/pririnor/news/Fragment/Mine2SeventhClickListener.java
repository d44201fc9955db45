package com.pririnor.news.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click to the fragment's onEvent, which tells the views apart by id.
 */
class Mine2SeventhClickListener extends DebouncingOnClickListener {
  final Mine2Fragment_ViewBinding binding;
  final Mine2Fragment fragment;

  Mine2SeventhClickListener(Mine2Fragment_ViewBinding binding, Mine2Fragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onEvent(view);
  }
}
