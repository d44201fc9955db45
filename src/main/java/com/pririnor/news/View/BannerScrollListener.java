/*
 * On each scroll state change, takes the middle visible item of the LinearLayoutManager as the
 * banner's current position, and calls scrollToNext when that position changed and auto scrolling
 * is on.
 */
package com.pririnor.news.View;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class BannerScrollListener extends RecyclerView.OnScrollListener {

    final RecyclerViewBanner banner;

    BannerScrollListener(RecyclerViewBanner banner) {
        super();
        this.banner = banner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int end = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

        // Middle of first and last visible, e.g. items 4 and 6 give 5, and 4 and 5 give 4 by
        // integer division.
        if (banner.position != (first + end) / 2) {
            banner.position = (first + end) / 2;
            if (banner.autoScroll) {
                banner.scrollToNext();
            }
        }
    }
}
