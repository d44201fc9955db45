/*
 * Infinite-scroll paging for the "waiting" list of MyTreasureActivity: once the last item is
 * visible, it advances waitingPage and calls loadRecords. It shares waitingLoading and the page
 * counters with the activity.
 */
package com.pririnor.news.Activity;

import android.support.v7.widget.RecyclerView;

class MyTreasureWaitingScrollListener extends RecyclerView.OnScrollListener{

    final MyTreasureActivity activity;

    MyTreasureWaitingScrollListener(MyTreasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The end is reached when the last visible index plus one equals the adapter count, e.g.
        // index 9 with 10 items.
        if (activity.waitingLayoutManager.findLastVisibleItemPosition()+1 == activity.waitingAdapter.getItemCount()) {
            if (activity.swipeRefreshLayout.isRefreshing()) {
                // During a refresh it only rebinds the last row, and the count check skips an
                // empty adapter.
                if (activity.waitingAdapter.getItemCount() > 0) {
                    activity.waitingAdapter.notifyItemChanged(activity.waitingAdapter.getItemCount() - 1);
                }
            } else if (!activity.waitingLoading) {
                // Setting waitingLoading first keeps repeated onScrolled calls from requesting the
                // same page twice.
                activity.waitingLoading = true;
                activity.waitingPage++;
                activity.page = activity.waitingPage;
                activity.loadRecords("waiting");
            }
        }
    }

}
