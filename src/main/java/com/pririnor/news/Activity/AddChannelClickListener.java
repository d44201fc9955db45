/*
 * Forwards taps on views bound by AddChannelActivity_ViewBinding to AddChannelActivity.onEvent,
 * after ButterKnife's debouncing has dropped clicks that arrive too quickly after another one.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddChannelClickListener extends DebouncingOnClickListener {
    final AddChannelActivity_ViewBinding binding;
    final AddChannelActivity activity;

    AddChannelClickListener(AddChannelActivity_ViewBinding binding, AddChannelActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onEvent(view);
    }
}
