/*
 * Debounced click handler that sends each accepted tap on a bound ParticipateActivity view to the
 * activity's onClick method.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ParticipateClickListenerOne extends DebouncingOnClickListener{

    final ParticipateActivity_ViewBinding binding;
    final ParticipateActivity activity;

    ParticipateClickListenerOne(ParticipateActivity_ViewBinding binding, ParticipateActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base class drops quick repeat taps; the activity's onClick then chooses the
     * action from the view it gets.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}
