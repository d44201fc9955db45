/*
 * Passes taps on views bound by ArticalGoldActivity_ViewBinding to ArticalGoldActivity.onClick,
 * after ButterKnife's debouncing has dropped clicks that arrive too quickly after another one.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArticalGoldSecondClickListener extends DebouncingOnClickListener {
    final ArticalGoldActivity_ViewBinding binding;
    final ArticalGoldActivity activity;

    ArticalGoldSecondClickListener(ArticalGoldActivity_ViewBinding binding, ArticalGoldActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
