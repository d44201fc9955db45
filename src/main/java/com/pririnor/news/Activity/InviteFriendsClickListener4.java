/*
 * Sends a debounced click from a bound view to InviteFriendsActivity.onClick; the activity works
 * out from the clicked view what to do, and quick repeat taps are dropped.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteFriendsClickListener4 extends DebouncingOnClickListener {
    final InviteFriendsActivity_ViewBinding binding;
    final InviteFriendsActivity activity;

    InviteFriendsClickListener4(InviteFriendsActivity_ViewBinding binding, InviteFriendsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
