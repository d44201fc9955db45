/*
 * Requests the next notice page from onScrolled when the list scrolls toward its end past the last
 * item, unless a load or swipe refresh is in progress; it sets loading and advances page before
 * loadNotices.
 */
package com.pririnor.news.Fragment;

import android.support.v7.widget.RecyclerView;

class NoticeFragmentScrollListener extends RecyclerView.OnScrollListener {
    final NoticeFragment fragment;

    NoticeFragmentScrollListener(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int itemCount = this.fragment.layoutManager.getItemCount();
        int lastPosition = this.fragment.layoutManager.findLastVisibleItemPosition();
        // Example: 20 items with last visible position 19 gives 20 <= 20, so a load starts; dy > 0
        // ignores scrolls back toward the top.
        if (!this.fragment.loading && dy > 0 && !this.fragment.swipeRefreshLayout.isRefreshing() && itemCount <= lastPosition + 1) {
            this.fragment.loading = true;
            this.fragment.page++;
            this.fragment.loadNotices();
        }

    }
}
