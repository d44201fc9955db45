/*
 * Paging for the "processing" tab of MyTreasureActivity: on each scroll it checks whether the end
 * of the list is visible and, unless a refresh or a load is under way, advances processPage and
 * calls loadRecords. It reads and writes the activity's fields directly, so processLoading,
 * processPage and page are state shared with the activity.
 */
package com.pririnor.news.Activity;

import android.support.v7.widget.RecyclerView;

/**
 * Scroll listener that requests the next "processing" page once processLayoutManager.findLastVisibleItemPosition()+1 equals
 * processAdapter.getItemCount().
 */
class MyTreasureProcessingScrollListener extends RecyclerView.OnScrollListener{

    final MyTreasureActivity activity;

    MyTreasureProcessingScrollListener(MyTreasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (activity.processLayoutManager.findLastVisibleItemPosition()+1 == activity.processAdapter.getItemCount()) {
            // While the refresh spinner shows, only the final row (index count - 1) is rebound;
            // the count check keeps an empty adapter from giving index -1.
            if (activity.swipeRefreshLayout.isRefreshing()) {
                if (activity.processAdapter.getItemCount() > 0) {
                    activity.processAdapter.notifyItemChanged(activity.processAdapter.getItemCount() - 1);
                }
            } else if (!activity.processLoading) {
                // loadRecords receives only the list name, so page is copied from processPage
                // after the increment and before the call.
                activity.processLoading = true;
                activity.processPage++;
                activity.page = activity.processPage;
                activity.loadRecords("processing");
            }
        }
    }

}
