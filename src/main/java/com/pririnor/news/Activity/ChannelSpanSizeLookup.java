/*
 * Sets grid span sizes for the channel list. Entries typed "allChannelText" or "myChannelText" get
 * span 3, and every other entry gets span 1. The position indexes activity.channels, so that list
 * must match the adapter's order.
 */
package com.pririnor.news.Activity;

import android.support.v7.widget.GridLayoutManager;

class ChannelSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final AddChannelActivity activity;

    ChannelSpanSizeLookup(AddChannelActivity activity1) {
        activity = activity1;
    }

    @Override
    public int getSpanSize(int position) {
        return (activity.channels.get(position).getType().equals("allChannelText") || activity.channels.get(position).getType().equals("myChannelText"))
                ? 3 : 1;
    }
}
