/*
 * On swipe-to-refresh, restarts the search from page 1 with an emptied list, but only when no
 * request is already running.
 */
package com.pririnor.news.Activity;

import android.support.v4.widget.SwipeRefreshLayout;

class ArticalSearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ArticalSearchActivity activity;

    ArticalSearchRefreshListener(ArticalSearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The flag is set here and has to be cleared once the request ends; otherwise every later
        // refresh is skipped.
        if(activity.isRequesting == false){
            activity.isRequesting = true;//防止刷新时上拉加载

            //重置数据
            activity.page = 1;
            activity.articles.clear();
            activity.searchArticles();
        }
    }
}
