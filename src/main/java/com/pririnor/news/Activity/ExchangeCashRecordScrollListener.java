/*
 * Loads the next page of exchange records when the user scrolls down to the end of the list. It
 * shares isLoading and page with the refresh listener.
 */
package com.pririnor.news.Activity;

import android.support.v7.widget.RecyclerView;

class ExchangeCashRecordScrollListener extends RecyclerView.OnScrollListener {
    final ExchangeCashRecordActivity activity;

    ExchangeCashRecordScrollListener(ExchangeCashRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
        // Only passes the scroll state on to the base class.
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // lastVisibleItem holds the item count and totalItemCount holds the last visible position
        // plus one.
        int lastVisibleItem = activity.layoutManager.getItemCount();
        int totalItemCount = activity.layoutManager.findLastVisibleItemPosition() + 1;
        // dy > 0 表示向下滑动
        if (!activity.isLoading && dy > 0 && !activity.swipeRefreshLayout.isRefreshing() && lastVisibleItem <= totalItemCount) {
            // Example: with 20 items and position 19 visible, 20 <= 20 holds, so page goes from 1
            // to 2. The check is skipped during upward scrolls and while a refresh is running.
            activity.isLoading = true;
            activity.page++;
            activity.loadHistory();
        }
    }
}
