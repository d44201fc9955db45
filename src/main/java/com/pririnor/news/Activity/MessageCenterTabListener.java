/*
 * Restyles the custom view of each TabLayout tab as the selection changes. The Content and
 * ActivityBalanceIcon children are looked up on every call rather than cached.
 */
package com.pririnor.news.Activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.pririnor.news.R;

/**
 * Styles each tab's custom view. onTabSelected and onTabReselected show black text with the
 * balance icon visible, and onTabUnselected shows hint_color9 text and hides the icon.
 */
class MessageCenterTabListener implements TabLayout.OnTabSelectedListener {
    final MessageCenterActivity activity;

    MessageCenterTabListener(MessageCenterActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Every tab needs a custom view; a tab without one makes findViewById throw a
        // NullPointerException.
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.Content);
        textView.setTextColor(activity.getResources().getColor(R.color.black));
        // The icon is looked up and cast as a TextView, so the ActivityBalanceIcon view must be a
        // TextView or this cast throws.
        TextView imageView = (TextView) tab.getCustomView().findViewById(R.id.ActivityBalanceIcon);
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.Content);
        // On a switch, TabLayout calls onTabUnselected for the old tab and onTabSelected for the
        // new one, so exactly one tab shows the icon.
        textView.setTextColor(activity.getResources().getColor(R.color.hint_color9));
        TextView imageView = (TextView) tab.getCustomView().findViewById(R.id.ActivityBalanceIcon);
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // A tab tapped twice keeps its selected look, because reselection applies the same
        // styling.
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.Content);
        textView.setTextColor(activity.getResources().getColor(R.color.black));
        TextView imageView = (TextView) tab.getCustomView().findViewById(R.id.ActivityBalanceIcon);
        imageView.setVisibility(View.VISIBLE);
    }
}
