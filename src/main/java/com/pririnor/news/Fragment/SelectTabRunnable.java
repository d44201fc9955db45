/*
 * Finds the home news tab whose "Name" argument matches tabName and, unless that tab is a link,
 * reloads its list page. It can also switch the ViewPager to that tab and then clear the static
 * channelName.
 */
package com.pririnor.news.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pririnor.news.Adapter.NewsTabAdapter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.R;

class SelectTabRunnable implements Runnable
{
    final HomeNewsFragment fragment;
    final String tabName;
    final boolean selectTab;

    SelectTabRunnable(HomeNewsFragment fragment, String tabName, boolean selectTab)
    {
        this.fragment = fragment;
        this.tabName = tabName;
        this.selectTab = selectTab;
    }

    @Override
    public void run()
    {
        for(int i = 0; i < fragment.fragments.size(); i++)
        {
            Bundle arguments = fragment.fragments.get(i).getArguments();

            if(arguments != null)
            {
                String Name = arguments.getString("Name");

                // tabName must not be null. The loop does not stop at the first match, so every
                // tab with this name is handled, and with selectTab set the last matching index is
                // the one shown.
                if(tabName.equals(Name))
                {
                    String Type = arguments.getString("Type");

                    // Only tabs whose "Type" is not "link" hold a NewsListFragment, so link tabs
                    // skip the reload but can still be selected.
                    if(!"link".equals(Type))
                    {
                        // 按 ViewPager 适配器生成的标签查找页面
                        NewsListFragment newsListFragment = (NewsListFragment) fragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + ((NewsTabAdapter) fragment.viewPager.getAdapter()).getItemId(i));

                        // The lookup returns null when the page at position i has not been created
                        // yet; that page then gets no reload here.
                        if(newsListFragment != null)
                        {
                            newsListFragment.loadInitialData();
                        }

                        LogUtils.logDebug("HomeNewsFragment getFirstData tabName====", tabName + ",currentIndexName=" + HomeNewsFragment.channelName + ",tabName=" + tabName + ",i=" + i);
                    }

                    // With selectTab false, the matched page is refreshed but the tab the user is
                    // viewing stays the same.
                    if(selectTab)
                    {
                        fragment.viewPager.setCurrentItem(i);
                    }

                    // The static channelName is cleared only after a match, so a name with no
                    // matching tab leaves it unchanged.
                    HomeNewsFragment.channelName = "";
                }
            }
        }
    }
}
