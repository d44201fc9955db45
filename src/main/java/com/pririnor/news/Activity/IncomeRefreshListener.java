/*
 * Restarts the current tab's list on pull-to-refresh. For selectedTab 0, 1 or 2 it resets that
 * tab's page to 1, redraws its adapter and reloads the first page.
 */
package com.pririnor.news.Activity;

import android.support.v4.widget.SwipeRefreshLayout;

class IncomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyIncomeActivity activity;

    IncomeRefreshListener(MyIncomeActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onRefresh() {
        // Each tab keeps its own page counter, so a refresh resets only the visible tab's counter.
        // A selectedTab outside 0 to 2 resets and loads nothing.
        if (activity.selectedTab == 0) {
            activity.goldPage = 1;
            activity.goldAdapter.notifyDataSetChanged();
            activity.loadGoldDetails();
        } else if (activity.selectedTab == 1) {
            activity.changePage = 1;
            activity.changeAdapter.notifyDataSetChanged();
            activity.loadChangeDetails();
        } else if (activity.selectedTab == 2) {
            activity.activityPage = 1;
            activity.activityAdapter.notifyDataSetChanged();
            activity.loadActivityDetails();
        }
    }
}
