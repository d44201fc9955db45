/*
 * Debounced click handler that hands each accepted tap on a bound MyTreasureActivity view to the
 * activity's onClick.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyTreasureClickListenerTwo extends DebouncingOnClickListener{

    final MyTreasureActivity_ViewBinding binding;
    final MyTreasureActivity activity;

    MyTreasureClickListenerTwo(MyTreasureActivity_ViewBinding binding, MyTreasureActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The activity's onClick decides what the tap does based on the view passed in; this class
     * adds only the debounce.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}
