/*
 * Binds a HomeFragment to its inflated layout. The constructor writes eight required views into
 * the fragment's fields, then attaches a listener object to each of four clickable views (week
 * rank, month rank, search, mine) and keeps those views so unbind can detach them. unbind clears
 * the fragment fields, removes the listeners and drops the stored views; a second call throws
 * because target is already null.
 */
package com.pririnor.news.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;
import com.pririnor.news.View.RecyclerViewBanner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  private View weekRankView;

  private View monthRankView;

  private View searchView;

  private View showMineView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from source or has another view type; the
    // quoted text names the field in that message.
    target.monthRankTV = Utils.findRequiredViewAsType(source, R.id.MonthRankTV, "field 'monthRankTV'", TextView.class);
    target.monthRankIcon = Utils.findRequiredViewAsType(source, R.id.MonthRankIcon, "field 'monthRankIcon'", TextView.class);
    target.weekRankTV = Utils.findRequiredViewAsType(source, R.id.WeekRankTV, "field 'weekRankTV'", TextView.class);
    target.weekRankIcon = Utils.findRequiredViewAsType(source, R.id.WeekRankIcon, "field 'weekRankIcon'", TextView.class);
    target.recyclerViewBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'recyclerViewBanner'", RecyclerViewBanner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Each listener is given this binding and the fragment; these four ids are the ones listed in
    // HomeFragment's @OnClick.
    view = Utils.findRequiredView(source, R.id.WeekRank, "method 'onClick'");
    weekRankView = view;
    view.setOnClickListener(new HomeWeekRankClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.MonthRank, "method 'onClick'");
    monthRankView = view;
    view.setOnClickListener(new HomeMonthRankClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.Search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new HomeSearchClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.ShowMine, "method 'onClick'");
    showMineView = view;
    view.setOnClickListener(new HomeShowMineClickListener(this,target));
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthRankTV = null;
    target.monthRankIcon = null;
    target.weekRankTV = null;
    target.weekRankIcon = null;
    target.recyclerViewBanner = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed before the references are cleared, so the views stop holding the
    // binding and fragment.
    weekRankView.setOnClickListener(null);
    weekRankView = null;
    monthRankView.setOnClickListener(null);
    monthRankView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    showMineView.setOnClickListener(null);
    showMineView = null;
  }
}
