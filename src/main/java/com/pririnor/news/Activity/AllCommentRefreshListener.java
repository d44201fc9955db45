/*
 * Turns a swipe-to-refresh gesture on AllCommentActivity into a load of the next comment page,
 * using the activity's loading flag and page counter.
 */
package com.pririnor.news.Activity;

import android.support.v4.widget.SwipeRefreshLayout;

class AllCommentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AllCommentActivity activity;

    AllCommentRefreshListener(AllCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Pulling loads the next page of comments unless a load is already running
        if (!this.activity.loading) {
            this.activity.loading = true;
            AllCommentActivity allCommentActivity = this.activity;
            // Incremented before loadComments so that call reads the new value, e.g. page 1
            // becomes 2; this listener never resets loading, so later pulls are ignored until it
            // is false again.
            allCommentActivity.page++;
            this.activity.loadComments();
            this.activity.swipeRefreshLayout.setRefreshing(true);
        }
    }
}
