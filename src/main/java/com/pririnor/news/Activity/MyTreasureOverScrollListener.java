/*
 * Infinite-scroll paging for the "over" list of MyTreasureActivity: when the last item comes into
 * view, it advances overPage and asks the activity to load that page. The overLoading flag and the
 * page counters are shared with the activity.
 */
package com.pririnor.news.Activity;

import android.support.v7.widget.RecyclerView;

class MyTreasureOverScrollListener extends RecyclerView.OnScrollListener{

    final MyTreasureActivity activity;

    MyTreasureOverScrollListener(MyTreasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Fires only when the last visible position plus one equals the item count, e.g. 20 items
        // with last visible index 19.
        if (activity.overLayoutManager.findLastVisibleItemPosition()+1 == activity.overAdapter.getItemCount()) {
            // During a pull-to-refresh no page is requested; only the final row is rebound.
            if (activity.swipeRefreshLayout.isRefreshing()) {
                if (activity.overAdapter.getItemCount() > 0) {
                    activity.overAdapter.notifyItemChanged(activity.overAdapter.getItemCount() - 1);
                }
            } else if (!activity.overLoading) {
                // overLoading is raised before the request so later scroll events cannot bump
                // overPage again while this page loads.
                activity.overLoading = true;
                activity.overPage++;
                activity.page = activity.overPage;
                activity.loadRecords("over");
            }
        }
    }

}
