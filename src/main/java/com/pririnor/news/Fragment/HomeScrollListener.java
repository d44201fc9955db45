package com.pririnor.news.Fragment;

import android.support.v7.widget.RecyclerView;

class HomeScrollListener extends RecyclerView.OnScrollListener
{
    final HomeFragment fragment;

    HomeScrollListener(HomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalCounts = fragment.layoutManager.getItemCount();
        int visibleItemCount = fragment.layoutManager.findLastVisibleItemPosition() + 1;
        // Loads the next page only on a downward scroll (dy > 0), with no request in flight and
        // swipeRefreshLayout.isRefreshing() false. requesting is set before the call so later
        // scroll events don't stack requests.
        if (!fragment.requesting && dy > 0 && !fragment.swipeRefreshLayout.isRefreshing()) {
            if (totalCounts <= visibleItemCount) {
                fragment.requesting = true;
                fragment.page++;
                fragment.loadArticles();
            }
        }
    }
}
