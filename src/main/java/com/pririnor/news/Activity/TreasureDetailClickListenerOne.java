/*
 * Debounced click handler that sends each accepted tap on a bound TreasureDetailActivity view to
 * the activity's onClick.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TreasureDetailClickListenerOne extends DebouncingOnClickListener{

    final TreasureDetailActivity_ViewBinding binding;
    final TreasureDetailActivity activity;

    TreasureDetailClickListenerOne(TreasureDetailActivity_ViewBinding binding, TreasureDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Quick repeat taps are dropped by the base class; the activity decides the action from the
     * view it receives.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}
