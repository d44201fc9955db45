/*
 * Debounced click handler that passes each tap it accepts on a bound ParticipateActivity view to
 * the activity's onClick.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ParticipateClickListenerTwo extends DebouncingOnClickListener{

    final ParticipateActivity_ViewBinding binding;
    final ParticipateActivity activity;

    ParticipateClickListenerTwo(ParticipateActivity_ViewBinding binding, ParticipateActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Only taps that get through the debounce reach here, and the clicked view alone tells the
     * activity which action to run.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}
