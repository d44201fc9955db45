/*
 * Passes taps on views bound by AllCommentActivity_ViewBinding to AllCommentActivity.onClick,
 * after ButterKnife's debouncing has dropped clicks that arrive too quickly after another one.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllCommentClickListener extends DebouncingOnClickListener {
    final AllCommentActivity_ViewBinding binding;
    final AllCommentActivity activity;

    AllCommentClickListener(AllCommentActivity_ViewBinding binding, AllCommentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
