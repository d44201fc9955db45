/*
 * Debounced click handler that forwards each accepted tap on a bound TotalBalanceActivity view to
 * the activity's onClick.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TotalBalanceClickListenerTwo extends DebouncingOnClickListener{

    final TotalBalanceActivity_ViewBinding binding;
    final TotalBalanceActivity activity;

    TotalBalanceClickListenerTwo(TotalBalanceActivity_ViewBinding binding, TotalBalanceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Rapid repeat taps are dropped by the base class, so the activity gets one onClick per burst
     * of taps.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}
