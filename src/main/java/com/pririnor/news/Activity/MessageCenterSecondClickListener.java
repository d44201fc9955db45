/*
 * Relays clicks from a view bound in MessageCenterActivity_ViewBinding to the activity's onClick
 * after Butter Knife's debounce drops rapid repeat taps.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageCenterSecondClickListener extends DebouncingOnClickListener {
    final MessageCenterActivity_ViewBinding binding;
    final MessageCenterActivity activity;
    MessageCenterSecondClickListener(MessageCenterActivity_ViewBinding binding1, MessageCenterActivity activity1){
        binding = binding1;
        activity = activity1;
    }
    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
