/*
 * Forwards each click that passes Butter Knife's debounce to MyIncomeActivity.onClick with the
 * clicked view, so the activity's own handler decides the outcome.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IncomeClickListenerFive extends DebouncingOnClickListener {
    final MyIncomeActivity_ViewBinding binding;
    final MyIncomeActivity activity;
    IncomeClickListenerFive(MyIncomeActivity_ViewBinding binding1, MyIncomeActivity activity1) {
        binding = binding1;
        activity = activity1;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
