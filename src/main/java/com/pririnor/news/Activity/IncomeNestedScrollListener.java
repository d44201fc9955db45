/*
 * Drives endless scrolling for the activity list. Each scroll that shows the final position either
 * notifies activityAdapter during a refresh or, when activityLoading is false, sets it, steps
 * activityPage forward and calls the loader for selectedTab.
 */
package com.pririnor.news.Activity;

import android.support.v7.widget.RecyclerView;

class IncomeNestedScrollListener extends RecyclerView.OnScrollListener {
    final MyIncomeActivity activity;

    IncomeNestedScrollListener(MyIncomeActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Triggers when activityLayoutManager.findLastVisibleItemPosition() plus one equals activityAdapter.getItemCount(), for example
        // 4 and 5.
        if (activity.activityLayoutManager.findLastVisibleItemPosition() + 1 ==
                activity.activityAdapter.getItemCount()) {
            //加载更多
            if (activity.swipeRefreshLayout.isRefreshing()) {
                // While swipeRefreshLayout.isRefreshing() is true, the adapter calls run instead, and no page
                // is requested.
                activity.activityAdapter.notifyItemRemoved(activity.activityAdapter.getItemCount());
                activity.activityAdapter.notifyDataSetChanged();
            } else {
                // The flag allows one request each time the bottom is reached. Only other code can
                // reset activityLoading, so no further page is requested until it does.
                if (!activity.activityLoading) {
                    activity.activityLoading = true;
                    // The page is stepped before loading, so the loader runs with the new value;
                    // for example, activityPage 2 becomes 3.
                    activity.activityPage++;
                    if (activity.selectedTab == 0) {
                        activity.loadGoldDetails();
                    } else if (activity.selectedTab == 1) {
                        activity.loadChangeDetails();
                    } else if (activity.selectedTab == 2) {
                        activity.loadActivityDetails();
                    }
                }
            }
        }
    }
}
