/*
 * Debounced click handler that sends each accepted tap on a bound ScanPictureActivity view to the
 * activity's onClick.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanPictureClickListener extends DebouncingOnClickListener{

    final ScanPictureActivity_ViewBinding binding;
    final ScanPictureActivity activity;

    ScanPictureClickListener(ScanPictureActivity_ViewBinding binding, ScanPictureActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The base class drops quick repeat taps; the activity reads the view to decide which action
     * the tap means.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}
