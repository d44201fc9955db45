/*
 * Passes taps on views bound by ArticalDetailActivity_ViewBinding to
 * ArticalDetailActivity.onClick, after ButterKnife's debouncing has dropped clicks that arrive too
 * quickly after another one.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArticalDetailFirstClickListener extends DebouncingOnClickListener {
    final ArticalDetailActivity_ViewBinding binding;
    final ArticalDetailActivity activity;

    ArticalDetailFirstClickListener(ArticalDetailActivity_ViewBinding binding, ArticalDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
