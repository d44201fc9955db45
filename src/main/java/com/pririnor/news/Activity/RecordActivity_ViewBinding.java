/*
 * Binds RecordActivity's title, list and refresh views from the given root view. Taps on the Back
 * view go through a RecordClickListener built with this binding and the target. unbind reverses
 * all of this.
 */
package com.pririnor.news.Activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  private View backView;

  /**
   * Each required lookup throws if its id is missing, so the layout must contain all four ids.
   */
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new RecordClickListener(this, target));
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
