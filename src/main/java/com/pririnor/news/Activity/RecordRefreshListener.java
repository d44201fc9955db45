/*
 * Pull-to-refresh for RecordActivity: if no load is running, it marks one as started, resets to
 * page 1 and reloads.
 */
package com.pririnor.news.Activity;

import android.support.v4.widget.SwipeRefreshLayout;

class RecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    final RecordActivity activity;

    RecordRefreshListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // When a load is already under way, the refresh gesture sends no new request.
        if (!activity.loading) {
            activity.loading = true;
            activity.page = 1;
            activity.loadRecords();
        }
    }

}
