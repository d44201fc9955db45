/*
 * Switches tabs when a channel tag is tapped. The layout's Integer tag is stored in the static
 * MainActivity.selectedTab, and showTab then displays that index, so the tag must be set before
 * any click.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.LinearLayout;

class ChannelTagClickListener implements View.OnClickListener {
    final MainActivity activity;
    final LinearLayout layout;

    ChannelTagClickListener(MainActivity activity1, LinearLayout layout1) {
        activity = activity1;
        layout = layout1;
    }

    @Override
    public void onClick(View view) {
        MainActivity.selectedTab = (int) layout.getTag();
        activity.showTab(MainActivity.selectedTab);
    }
}
