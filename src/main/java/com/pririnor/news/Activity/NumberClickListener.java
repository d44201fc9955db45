/*
 * Passes debounced clicks from MyNumberActivity's view binding to the activity's onClick, together
 * with the view that was tapped.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NumberClickListener extends DebouncingOnClickListener {
    final MyNumberActivity_ViewBinding binding;
    final MyNumberActivity activity;
    NumberClickListener(MyNumberActivity_ViewBinding binding1, MyNumberActivity activity1) {
        binding = binding1;
        activity = activity1;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
