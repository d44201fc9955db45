package com.pririnor.news.Activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.pririnor.news.R;

/**
 * Styles each tab's custom view. Callbacks a and c show black text with the balance icon visible,
 * and b shows hint_color9 text and hides the icon.
 */
class MessageCenterTabListener implements TabLayout.b {
    final MessageCenterActivity activity;

    MessageCenterTabListener(MessageCenterActivity activity1) {
        activity = activity1;
    }

    @Override
    public void a(TabLayout.e tab) {
        // The tab's view must contain Content and an ActivityBalanceIcon that is a TextView, or
        // this fails.
        TextView textView = (TextView) tab.a().findViewById(R.id.Content);
        textView.setTextColor(activity.getResources().getColor(R.color.black));
        TextView imageView = (TextView) tab.a().findViewById(R.id.ActivityBalanceIcon);
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void b(TabLayout.e tab) {
        TextView textView = (TextView) tab.a().findViewById(R.id.Content);
        textView.setTextColor(activity.getResources().getColor(R.color.hint_color9));
        TextView imageView = (TextView) tab.a().findViewById(R.id.ActivityBalanceIcon);
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void c(TabLayout.e tab) {
        TextView textView = (TextView) tab.a().findViewById(R.id.Content);
        textView.setTextColor(activity.getResources().getColor(R.color.black));
        TextView imageView = (TextView) tab.a().findViewById(R.id.ActivityBalanceIcon);
        imageView.setVisibility(View.VISIBLE);
    }
}
