/*
 * Passes taps on views bound by TreasureDetailActivity_ViewBinding to
 * TreasureDetailActivity.onClick, after ButterKnife's debouncing has dropped clicks that arrive
 * too quickly after another one.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TreasureDetailFirstClickListener extends DebouncingOnClickListener {
    final TreasureDetailActivity_ViewBinding binding;
    final TreasureDetailActivity activity;

    TreasureDetailFirstClickListener(TreasureDetailActivity_ViewBinding binding, TreasureDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
