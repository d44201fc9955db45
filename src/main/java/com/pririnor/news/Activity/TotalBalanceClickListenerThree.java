/*
 * Debounced click handler that passes each tap it lets through on a bound TotalBalanceActivity
 * view to the activity's onClick.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TotalBalanceClickListenerThree extends DebouncingOnClickListener{

    final TotalBalanceActivity_ViewBinding binding;
    final TotalBalanceActivity activity;

    TotalBalanceClickListenerThree(TotalBalanceActivity_ViewBinding binding, TotalBalanceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Only taps that get through the debounce reach here; the clicked view tells the activity
     * which action to run.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}
