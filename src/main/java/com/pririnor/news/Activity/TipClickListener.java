/*
 * Debounced click handler that forwards each accepted tap on a bound TipActivity view to the
 * activity's onClick.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TipClickListener extends DebouncingOnClickListener{

    final TipActivity_ViewBinding binding;
    final TipActivity activity;

    TipClickListener(TipActivity_ViewBinding binding, TipActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Quick repeat taps are dropped before this runs, and the activity picks the action from the
     * view.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}
