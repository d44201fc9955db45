/*
 * Drives paging for the announcement list: while the user scrolls, it checks whether the last item
 * is in view and then asks the fragment to load the next page. The fragment's loading flag, page
 * counter and refresh state are shared state that this listener both reads and changes.
 */
package com.pririnor.news.Fragment;

import android.support.v7.widget.RecyclerView;

class AnnouncementScrollListener extends RecyclerView.OnScrollListener
{
    final AnnouncementFragment fragment;

    AnnouncementScrollListener(AnnouncementFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);
    }

    /**
     * Loads the next page only on downward scroll, when no load or refresh is running.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);

        // Despite its name, this holds the total item count, and firstVisibleItem holds the last
        // visible position. With 20 items, the load fires when position 19 or 18 is visible (20 <=
        // 20 or 20 <= 19+1), but not at position 17.
        int lastVisiblePosition = fragment.layoutManager.getItemCount();

        int firstVisibleItem = fragment.layoutManager.findLastVisibleItemPosition();

        // 向下滚动到末尾时加载下一页
        if(!fragment.loading && dy > 0 && !fragment.swipeRefreshLayout.isRefreshing() &&
                lastVisiblePosition <= (firstVisibleItem + 1))
        {
            // The flag is set before the load starts, so later scroll events do not request the
            // same page twice; nothing in this listener clears it.
            fragment.loading = true;
            fragment.page++;
            fragment.loadNotices();
        }
    }
}
