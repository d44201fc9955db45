/*
 * Pull-to-refresh handler for MyTreasureActivity that resets the current tab's page counter to 1
 * and reloads that tab's list.
 */
package com.pririnor.news.Activity;

import android.support.v4.widget.SwipeRefreshLayout;

class MyTreasureRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    final MyTreasureActivity activity;

    MyTreasureRefreshListener(MyTreasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // currentTab 1 reloads "processing", 2 reloads "waiting" and 3 reloads "over"; any other
        // value sends no request.
        if (activity.currentTab == 1) {
            activity.processPage = 1;
            // page mirrors the tab's own counter because loadRecords is given only the list name.
            activity.page = activity.processPage;
            activity.loadRecords("processing");
        } else if (activity.currentTab == 2) {
            activity.waitingPage = 1;
            activity.page = activity.waitingPage;
            activity.loadRecords("waiting");
        } else if (activity.currentTab == 3) {
            activity.overPage = 1;
            activity.page = activity.overPage;
            activity.loadRecords("over");
        }
    }

}
