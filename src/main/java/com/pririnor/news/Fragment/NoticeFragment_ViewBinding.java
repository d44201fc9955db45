/*
 * Binds NoticeFragment's three view fields from the inflated layout by ID, and clears them again
 * on unbind.
 */
package com.pririnor.news.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an ID is missing or the view has
    // another type, so construction fails at once rather than on first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noMessage = Utils.findRequiredViewAsType(source, R.id.NoMessage, "field 'noMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.noMessage = null;
  }
}
