/*
 * Debounced click handler that passes each tap it lets through on a bound TreasureDetailActivity
 * view to the activity's onClick.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TreasureDetailClickListenerTwo extends DebouncingOnClickListener{

    final TreasureDetailActivity_ViewBinding binding;
    final TreasureDetailActivity activity;

    TreasureDetailClickListenerTwo(TreasureDetailActivity_ViewBinding binding, TreasureDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Only taps that get through the debounce reach here, and the view alone tells the activity
     * which action to run.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}
