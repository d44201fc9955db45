/*
 * Loads further pages of the change list as it is scrolled to the bottom. Each scroll checks
 * whether the last item is visible. During a pull-to-refresh it only notifies changeAdapter.
 * Otherwise, if no load is pending, it sets changeLoading, advances changePage and calls the
 * loader chosen by selectedTab.
 */
package com.pririnor.news.Activity;

import android.support.v7.widget.RecyclerView;

class IncomeDetailsScrollListener extends RecyclerView.OnScrollListener {
    final MyIncomeActivity activity;

    IncomeDetailsScrollListener(MyIncomeActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Triggers when changeLayoutManager.findLastVisibleItemPosition() plus one equals changeAdapter.getItemCount(), for example 9
        // and 10.
        if (activity.changeLayoutManager.findLastVisibleItemPosition() + 1 ==
                activity.changeAdapter.getItemCount()) {
            //加载更多
            if (activity.swipeRefreshLayout.isRefreshing()) {
                // While swipeRefreshLayout.isRefreshing() is true, only adapter calls run, and no page is
                // requested.
                activity.changeAdapter.notifyItemRemoved(activity.changeAdapter.getItemCount());
                activity.changeAdapter.notifyDataSetChanged();
            } else {
                // changeLoading stops repeated scroll events at the end from requesting the same
                // page twice. Nothing here clears it, so another page loads only after other code
                // resets it.
                if (!activity.changeLoading) {
                    activity.changeLoading = true;
                    activity.changePage++;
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
