/*
 * Debounced click handler that passes each tap it lets through on a bound RegisterActivity view to
 * the activity's onClick.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListenerThree extends DebouncingOnClickListener {

    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;

    RegisterClickListenerThree(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The view passed in tells the activity's onClick which action to run; this class adds only
     * the debounce.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}
