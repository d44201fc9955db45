/*
 * Drives load-more for the feedback list: on a downward scroll it checks whether the last item is
 * visible and, if no load or refresh is running, claims the shared loading flag, advances the page
 * and fetches it.
 */
package com.pririnor.news.Activity;

import android.support.v7.widget.RecyclerView;

class FeedBackListScrollListener extends RecyclerView.OnScrollListener {
  final FeedBackListActivity activity;

  FeedBackListScrollListener(FeedBackListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    int itemCount = this.activity.layoutManager.getItemCount();
    int lastPosition = this.activity.layoutManager.findLastVisibleItemPosition();
    // Load the next page once the list is scrolled down to its end
    if (!this.activity.loading) {
      if (dy > 0) {
        if (!this.activity.swipeRefreshLayout.isRefreshing()) {
          // With 20 items and last visible position 19, 20 <= 20 holds and page 2 is requested.
          if (itemCount <= lastPosition + 1) {
            this.activity.loading = true;
            ++this.activity.page;
            this.activity.loadFeedbackList();
          }
        }
      }
    }

  }
}
