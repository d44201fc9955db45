/*
 * Debounced click handler that sends each accepted tap on a bound PersonalInfoActivity view to the
 * activity's onClick method.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalInfoClickListener extends DebouncingOnClickListener{

    final PersonalInfoActivity_ViewBinding binding;
    final PersonalInfoActivity activity;

    PersonalInfoClickListener(PersonalInfoActivity_ViewBinding binding, PersonalInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Repeat taps that come too fast are dropped before this runs, so the activity gets one
     * onClick per burst.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}
