/*
 * Relays a click on a view bound in MyIncomeActivity_ViewBinding to the activity's onClick, with
 * rapid repeat taps filtered out by the debouncing base class.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IncomeClickListenerThree extends DebouncingOnClickListener {
    final MyIncomeActivity_ViewBinding binding;
    final MyIncomeActivity activity;
    IncomeClickListenerThree(MyIncomeActivity_ViewBinding binding1, MyIncomeActivity activity1) {
        binding = binding1;
        activity = activity1;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
