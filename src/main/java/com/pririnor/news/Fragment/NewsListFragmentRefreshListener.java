/*
 * Swipe-to-refresh handler that starts a load only when none is running: it sets isLoading and
 * isRefresh, advances page, copies it to pageStep, then calls loadData.
 */
package com.pririnor.news.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class NewsListFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NewsListFragment fragment;

    NewsListFragmentRefreshListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (!this.fragment.isLoading) {
            this.fragment.isLoading = true;
            this.fragment.isRefresh = true;
            this.fragment.page++;
            this.fragment.pageStep = this.fragment.page;
            this.fragment.loadData();
        }
    }
}
