/*
 * Requests RecordActivity's next page when the user scrolls down to the end of the list, sharing
 * the loading flag and the page counter with the activity.
 */
package com.pririnor.news.Activity;

import android.support.v7.widget.RecyclerView;

class RecordScrollListener extends RecyclerView.OnScrollListener{

    final RecordActivity activity;

    RecordScrollListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = activity.layoutManager.getItemCount();
        int lastVisibleItemPos = activity.layoutManager.findLastVisibleItemPosition();
        // ++lastVisibleItemPos turns the index into a count: with 20 items and last index 19, 20
        // <= 20 triggers; dy > 0 limits this to downward scrolls.
        if (!activity.loading && dy > 0 && !activity.swipeRefreshLayout.isRefreshing() && totalItemCount <= ++lastVisibleItemPos) {
            activity.loading = true;
            activity.page++;
            activity.loadRecords();
        }
    }

}
