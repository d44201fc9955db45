/*
 * Debounced click handler that sends each accepted tap on a bound view of MyTreasureActivity to
 * the activity's own onClick.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyTreasureClickListenerOne extends DebouncingOnClickListener{

    final MyTreasureActivity_ViewBinding binding;
    final MyTreasureActivity activity;

    MyTreasureClickListenerOne(MyTreasureActivity_ViewBinding binding, MyTreasureActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The activity's onClick gets the clicked view and decides what to do, so one handler serves
     * every view this listener is bound to.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}
