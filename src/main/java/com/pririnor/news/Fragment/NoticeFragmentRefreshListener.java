/*
 * Swipe-refresh handler that, when no load is running, sets loading and resets page to 1 before
 * loadNotices, so a refresh reloads from the first page.
 */
package com.pririnor.news.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class NoticeFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NoticeFragment fragment;

    NoticeFragmentRefreshListener(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (!this.fragment.loading) {
            this.fragment.loading = true;
            this.fragment.page = 1;
            this.fragment.loadNotices();
        }
    }
}
