/*
 * Relays a bound view's click into InviteFriendsActivity.onClick; the debouncing base class lets
 * only the first of several quick taps reach doClick, and the activity decides the action.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteFriendsClickListener2 extends DebouncingOnClickListener {
    final InviteFriendsActivity_ViewBinding binding;
    final InviteFriendsActivity activity;

    InviteFriendsClickListener2(InviteFriendsActivity_ViewBinding binding, InviteFriendsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
