/*
 * Assigns NewsListFragment's list, refresh layout, loading image and tip banner from a layout in
 * the constructor, and sets them back to null in unbind. It installs no click listeners. unbind
 * throws IllegalStateException on a second call because the first call clears target.
 */
package com.pririnor.news.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class NewsListFragment_ViewBinding implements Unbinder {
  private NewsListFragment target;

  public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these four views fails here instead of
    // at first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadingImage = Utils.findRequiredViewAsType(source, R.id.LoadingImage, "field 'loadingImage'", ImageView.class);
    target.tipShow = Utils.findRequiredViewAsType(source, R.id.TipShow, "field 'tipShow'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.loadingImage = null;
    target.tipShow = null;
  }
}
