/*
 * Pull-to-refresh handler for HomeFragment. If no request is in flight, it marks requesting,
 * resets to page 1 and clears articleList before calling loadArticles, so the reload starts from
 * an empty list.
 */
package com.pririnor.news.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (!fragment.requesting)
        {
            fragment.requesting = true;
            fragment.page = 1;
            fragment.articleList.clear();
            fragment.loadArticles();
        }
    }
}
