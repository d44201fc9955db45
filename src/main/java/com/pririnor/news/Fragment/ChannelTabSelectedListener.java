package com.pririnor.news.Fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.pririnor.news.R;

/**
 * onTabSelected and onTabReselected style a tab the same way: black title, channel chosen by the
 * title text, icon shown. onTabUnselected reverts to hint_color9 and hides the icon.
 */
class ChannelTabSelectedListener implements TabLayout.OnTabSelectedListener
{
    final HomeNewsFragment fragment;

    ChannelTabSelectedListener(HomeNewsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        // Tabs whose getCustomView() is null are skipped entirely.
        if(tab.getCustomView() != null)
        {
            TextView title = (TextView) tab.getCustomView().findViewById(R.id.Content);

            if(title != null)
            {
                title.setTextColor(fragment.getResources().getColor(R.color.black));

                // The visible title text is passed as the channel name.
                fragment.selectChannelDelayed(title.getText().toString(), false);
            }

            TextView ActivityBalanceIcon = (TextView) tab.getCustomView().findViewById(R.id.ActivityBalanceIcon);

            if(ActivityBalanceIcon != null)
            {
                ActivityBalanceIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {
        if(tab.getCustomView() != null)
        {
            TextView title = (TextView) tab.getCustomView().findViewById(R.id.Content);

            if(title != null)
            {
                // Only the styling changes here; no channel is selected.
                title.setTextColor(fragment.getResources().getColor(R.color.hint_color9));
            }

            TextView ActivityBalanceIcon = (TextView) tab.getCustomView().findViewById(R.id.ActivityBalanceIcon);

            if(ActivityBalanceIcon != null)
            {
                ActivityBalanceIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {
        if(tab.getCustomView() != null)
        {
            TextView title = (TextView) tab.getCustomView().findViewById(R.id.Content);

            if(title != null)
            {
                title.setTextColor(fragment.getResources().getColor(R.color.black));

                fragment.selectChannelDelayed(title.getText().toString(), false);
            }

            TextView ActivityBalanceIcon = (TextView) tab.getCustomView().findViewById(R.id.ActivityBalanceIcon);

            if(ActivityBalanceIcon != null)
            {
                ActivityBalanceIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
