package com.pririnor.news.Activity;

import android.support.v7.widget.RecyclerView;

/*
        RecyclerView的滚动事件处理
     */
class LoadMoreScrollListener extends RecyclerView.OnScrollListener{
    final ArticalSearchActivity activity;

    LoadMoreScrollListener(ArticalSearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    /**
     * dy>0 时检查是否需要加载下一页
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);
        // The next-page check runs only on downward scrolls.
        if(dy > 0){
            activity.totalCount      = activity.layoutManager.findFirstVisibleItemPosition();
            activity.loadedCount      = activity.layoutManager.getItemCount();
            activity.pageSize      = activity.layoutManager.getChildCount();
            // Loads more when no request is in flight, the refresh layout is not refreshing, and
            // totalCount + pageSize reaches loadedCount. For example, 10 + 5 >= 15 triggers a
            // load.
            if(activity.isRequesting == false && !activity.swipeRefreshLayout.isRefreshing() &&
                    (activity.totalCount + activity.pageSize) >= activity.loadedCount){ //加载下一页
                // The flag and page are updated before searchArticles, so it asks for the next
                // page and no second load starts.
                activity.isRequesting = true;
                ++activity.page;

                activity.searchArticles();
            }
        }
    }
}
