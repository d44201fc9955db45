/*
 * Debounced click handler that forwards each accepted tap on a bound RecordActivity view to the
 * activity's onClick.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordClickListener extends DebouncingOnClickListener{

    final RecordActivity_ViewBinding binding;
    final RecordActivity activity;

    RecordClickListener(RecordActivity_ViewBinding binding, RecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debounce drops quick repeat taps, and the activity uses the view to pick the action.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}
