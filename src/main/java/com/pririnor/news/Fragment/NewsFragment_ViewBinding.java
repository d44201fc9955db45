/*
 * Attaches NewsFragment's views and click handlers from a layout and detaches them again. The
 * constructor looks up the required list and refresh views, stores them in the fragment's fields,
 * and installs listeners on the Search and ShowMine views. It keeps those two views so unbind can
 * remove the listeners.
 */
package com.pririnor.news.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  private View view2131296438;

  private View view2131296443;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups are required, so a layout without either view fails here instead of later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.Search, "method 'onClick'");
    view2131296438 = view;
    view.setOnClickListener(new NewsFragmentSearchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ShowMine, "method 'onClick'");
    view2131296443 = view;
    view.setOnClickListener(new NewsFragmentShowMineClickListener(this, target));
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // unbind can run only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // The listeners set in the constructor are removed before the held views are dropped.
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
  }
}
