/*
 * Handles a pull to refresh on the exchange record list by reloading the history from its first
 * page.
 */
package com.pririnor.news.Activity;

import android.support.v4.widget.SwipeRefreshLayout;

class ExchangeCashRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ExchangeCashRecordActivity activity;

    ExchangeCashRecordRefreshListener(ExchangeCashRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The shared isLoading flag stops a refresh from starting while a page load is already
        // running.
        if (!activity.isLoading) {
            activity.isLoading = true;
            // The page is reset to 1 before loadHistory so that the request starts the list over.
            activity.page = 1;
            activity.loadHistory();
        }
    }
}
