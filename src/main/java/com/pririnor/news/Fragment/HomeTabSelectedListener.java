package com.pririnor.news.Fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.pririnor.news.R;

/**
 * a and c style a tab the same way: black title, channel chosen by the title text, icon shown. b
 * reverts to hint_color9 and hides the icon.
 */
class HomeTabSelectedListener implements TabLayout.b
{
    final HomeNewsFragment fragment;

    HomeTabSelectedListener(HomeNewsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.e tab)
    {
        // Tabs whose a() is null are skipped entirely.
        if(tab.a() != null)
        {
            TextView title = (TextView) tab.a().findViewById(R.id.Content);

            if(title != null)
            {
                title.setTextColor(fragment.getResources().getColor(R.color.black));

                // The visible title text is passed as the channel name.
                fragment.selectChannelDelayed(title.getText().toString(), false);
            }

            TextView ActivityBalanceIcon = (TextView) tab.a().findViewById(R.id.ActivityBalanceIcon);

            if(ActivityBalanceIcon != null)
            {
                ActivityBalanceIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void b(TabLayout.e tab)
    {
        if(tab.a() != null)
        {
            TextView title = (TextView) tab.a().findViewById(R.id.Content);

            if(title != null)
            {
                // Only the styling changes here; no channel is selected.
                title.setTextColor(fragment.getResources().getColor(R.color.hint_color9));
            }

            TextView ActivityBalanceIcon = (TextView) tab.a().findViewById(R.id.ActivityBalanceIcon);

            if(ActivityBalanceIcon != null)
            {
                ActivityBalanceIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void c(TabLayout.e tab)
    {
        if(tab.a() != null)
        {
            TextView title = (TextView) tab.a().findViewById(R.id.Content);

            if(title != null)
            {
                title.setTextColor(fragment.getResources().getColor(R.color.black));

                fragment.selectChannelDelayed(title.getText().toString(), false);
            }

            TextView ActivityBalanceIcon = (TextView) tab.a().findViewById(R.id.ActivityBalanceIcon);

            if(ActivityBalanceIcon != null)
            {
                ActivityBalanceIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
