package com.pririnor.news.Activity;

import android.support.v7.widget.RecyclerView;

/**
 * Loads more invite entries once a scroll brings the adapter's last item into view, on upward
 * scrolls as well as downward ones.
 */
class FriendsDetailScrollListener extends RecyclerView.OnScrollListener {
  final FriendsDetailActivity activity;

  FriendsDetailScrollListener(FriendsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // Reached the last item: load more unless a refresh is running
    if (this.activity.layoutManager.findLastVisibleItemPosition() + 1 == this.activity.adapter.getItemCount()) {
      if (this.activity.swipeRefreshLayout.isRefreshing()) {
        this.activity.adapter.notifyItemRemoved(this.activity.adapter.getItemCount());
      } else if (!this.activity.loadingMore) {
        this.activity.loadingMore = true;
        ++this.activity.page;
        this.activity.requestInviteList();
      }

    }
  }
}
