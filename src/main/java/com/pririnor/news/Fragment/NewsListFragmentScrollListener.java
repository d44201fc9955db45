/*
 * Loads more news when scrolling stops at the end of the list: on each scroll-state change it
 * compares the last visible position with the last adapter index and, if idle there, requests the
 * next page.
 */
package com.pririnor.news.Fragment;

import android.support.v7.widget.RecyclerView;

import com.pririnor.news.Controller.LogUtils;

class NewsListFragmentScrollListener extends RecyclerView.OnScrollListener {
    final NewsListFragment fragment;

    NewsListFragmentScrollListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        int lastTotal = recyclerView.getAdapter().getItemCount() - 1;
        int lastPosition = this.fragment.layoutManager.findLastVisibleItemPosition();
        int visibleCount = recyclerView.getChildCount();
        // State 0 is SCROLL_STATE_IDLE, so this fires once per stop. With no items both sides are
        // -1, because findLastVisibleItemPosition returns NO_POSITION, so visibleCount > 0 keeps
        // an empty list from loading.
        if (newState == 0 && lastPosition == lastTotal && visibleCount > 0) {
            LogUtils.logDebug("NewsListFragment ", "item 滑动到底部");
            // Skipped while a load is running or refreshing; isRefresh=false marks this load as an
            // append.
            if (!this.fragment.isLoading && !this.fragment.swipeRefreshLayout.isRefreshing()) {
                this.fragment.isLoading = true;
                this.fragment.isRefresh = false;
                this.fragment.page++;
                this.fragment.loadData();
            }
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
