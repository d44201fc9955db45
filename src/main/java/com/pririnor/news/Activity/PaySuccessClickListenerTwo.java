/*
 * Debounced click handler that passes each tap it lets through on a bound PaySuccessActivity view
 * to the activity's onClick.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaySuccessClickListenerTwo extends DebouncingOnClickListener {

    final PaySuccessActivity_ViewBinding binding;
    final PaySuccessActivity activity;

    PaySuccessClickListenerTwo(PaySuccessActivity_ViewBinding binding, PaySuccessActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The activity's onClick gets the clicked view and picks the action; this class only adds the
     * debounce.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}
