/*
 * Debounced click handler that forwards each accepted tap on a bound PaySuccessActivity view to
 * the activity's onClick.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaySuccessClickListenerOne extends DebouncingOnClickListener {

    final PaySuccessActivity_ViewBinding binding;
    final PaySuccessActivity activity;

    PaySuccessClickListenerOne(PaySuccessActivity_ViewBinding binding, PaySuccessActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Quick repeat taps are dropped by the base class; the activity reads the view to decide which
     * action the tap means.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}
