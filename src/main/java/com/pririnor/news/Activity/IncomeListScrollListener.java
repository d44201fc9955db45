/*
 * Requests the next page of the gold list once its last row scrolls into view. While a refresh is
 * running, the check only notifies the adapter. Otherwise goldLoading blocks overlapping loads,
 * goldPage is advanced, and the loader for the current selectedTab is called.
 */
package com.pririnor.news.Activity;

import android.support.v7.widget.RecyclerView;

class IncomeListScrollListener extends RecyclerView.OnScrollListener {
    final MyIncomeActivity activity;

    IncomeListScrollListener(MyIncomeActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Triggers when goldLayoutManager.findLastVisibleItemPosition() plus one equals goldAdapter.getItemCount(), for example 19 and
        // 20.
        if (activity.goldLayoutManager.findLastVisibleItemPosition() + 1 ==
                activity.goldAdapter.getItemCount()) {
            //加载更多
            if (activity.swipeRefreshLayout.isRefreshing()) {
                // While swipeRefreshLayout.isRefreshing() is true, the adapter calls run instead of any page
                // load.
                activity.goldAdapter.notifyItemRemoved(activity.goldAdapter.getItemCount());
                activity.goldAdapter.notifyDataSetChanged();
            } else {
                if (!activity.goldLoading) {
                    activity.goldLoading = true;
                    // The page moves before the loader runs; for example, goldPage 1 becomes 2 the
                    // first time the bottom is reached.
                    activity.goldPage++;
                    // A selectedTab other than 0, 1 or 2 starts no load, though goldLoading and
                    // goldPage have already changed.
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
