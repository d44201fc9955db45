/*
 * Debounced click handler that passes each tap it accepts to MyTreasureActivity.onClick, which
 * picks the action from the clicked view.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyTreasureClickListenerFour extends DebouncingOnClickListener{

    final MyTreasureActivity_ViewBinding binding;
    final MyTreasureActivity activity;

    MyTreasureClickListenerFour(MyTreasureActivity_ViewBinding binding, MyTreasureActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls doClick only for taps it lets through, so quick repeat taps
     * are dropped before they reach the activity.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}
