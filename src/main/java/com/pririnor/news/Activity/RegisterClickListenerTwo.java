/*
 * Debounced click handler that forwards each accepted tap on a bound RegisterActivity view to the
 * activity's onClick method.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListenerTwo extends DebouncingOnClickListener {

    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;

    RegisterClickListenerTwo(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Only taps that get through the debounce reach here, so bursts of taps give a single onClick.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}
