/*
 * Forwards a debounced click from the message center's view binding to
 * MessageCenterActivity.onClick, passing the tapped view so the activity can act on it.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageCenterFirstClickListener extends DebouncingOnClickListener {
    final MessageCenterActivity_ViewBinding binding;
    final MessageCenterActivity activity;
    MessageCenterFirstClickListener(MessageCenterActivity_ViewBinding binding1, MessageCenterActivity activity1){
        binding = binding1;
        activity = activity1;
    }
    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
