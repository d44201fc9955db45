/*
 * Debounced click handler that forwards each tap it accepts to MyTreasureActivity.onClick, keeping
 * the binding and the activity it was built with.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyTreasureClickListenerThree extends DebouncingOnClickListener{

    final MyTreasureActivity_ViewBinding binding;
    final MyTreasureActivity activity;

    MyTreasureClickListenerThree(MyTreasureActivity_ViewBinding binding, MyTreasureActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Quick repeat taps are dropped by the debouncing base class, so the activity sees a single
     * onClick for a burst of taps.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}
