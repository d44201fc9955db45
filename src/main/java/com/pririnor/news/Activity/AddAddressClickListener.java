/*
 * Forwards a debounced click from a bound view to AddAddressActivity.onClick, which picks the
 * action by view; the base class drops rapid repeat clicks before doClick runs.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAddressClickListener extends DebouncingOnClickListener {
    final AddAddressActivity_ViewBinding binding;
    final AddAddressActivity activity;

    AddAddressClickListener(AddAddressActivity_ViewBinding binding, AddAddressActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
