/*
 * Routes debounced clicks on an AddAddressActivity view to the activity's onClick method, and
 * keeps a reference to the view binding.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAddressClick2 extends DebouncingOnClickListener {
  final AddAddressActivity_ViewBinding binding;

  final AddAddressActivity activity;

  AddAddressClick2(AddAddressActivity_ViewBinding binding, AddAddressActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // ButterKnife's base class calls this only after it has filtered out repeated clicks.
    activity.onClick(view);
  }
}
