/*
 * Drives load-more for the history list: on a downward scroll with no load or refresh running,
 * once the last item is visible it claims the shared loading flag, advances the page and loads it.
 */
package com.pririnor.news.Activity;

import android.support.v7.widget.RecyclerView;

class LatestScrollListener extends RecyclerView.OnScrollListener {
  final LatestActivity activity;

  LatestScrollListener(LatestActivity activity) {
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
          // With 15 items and last visible position 14, 15 <= 15 holds and the next page is
          // requested.
          if (itemCount <= lastPosition + 1) {
            this.activity.loading = true;
            ++this.activity.page;
            this.activity.loadHistory();
          }
        }
      }
    }

  }
}
