/*
 * Connects a GoldCoinFragment to views found in an inflated layout. The constructor looks up three
 * views by id and writes them into the fragment's fields. It then attaches a listener object to
 * four clickable views and keeps those views so unbind can detach them later. unbind clears the
 * fragment fields, removes the listeners and drops every stored reference; calling it a second
 * time throws because target is already null.
 */
package com.pririnor.news.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;
import com.pririnor.news.View.MyGridView;
import com.pririnor.news.View.RecyclerViewBanner;

public class GoldCoinFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared and makes a
   * second unbind throw.
   */
  private GoldCoinFragment target;

  private View myTreasureView;

  private View latestAnnouncementView;

  private View raidersView;

  private View allCommentView;

  public GoldCoinFragment_ViewBinding(final GoldCoinFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error message.
    target.dataList = Utils.findRequiredViewAsType(source, R.id.DataList, "field 'dataList'", MyGridView.class);
    target.treasureSV = Utils.findRequiredViewAsType(source, R.id.TreasureSV, "field 'treasureSV'", SwipeRefreshLayout.class);
    target.recyclerViewBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'recyclerViewBanner'", RecyclerViewBanner.class);
    view = Utils.findRequiredView(source, R.id.MyTreasure, "method 'onClick'");
    myTreasureView = view;
    // Each listener receives both this binding and the fragment.
    view.setOnClickListener(new GoldCoinFirstClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.LatestAnnouncement, "method 'onClick'");
    latestAnnouncementView = view;
    view.setOnClickListener(new GoldCoinSecondClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.Raiders, "method 'onClick'");
    raidersView = view;
    view.setOnClickListener(new GoldCoinThirdClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.AllComment, "method 'onClick'");
    allCommentView = view;
    view.setOnClickListener(new GoldCoinFourthClickListener(this,target));
  }

  @Override
  public void unbind() {
    GoldCoinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataList = null;
    target.treasureSV = null;
    target.recyclerViewBanner = null;

    // Listeners are removed before the references are dropped, so the views no longer keep the
    // binding and fragment reachable.
    myTreasureView.setOnClickListener(null);
    myTreasureView = null;
    latestAnnouncementView.setOnClickListener(null);
    latestAnnouncementView = null;
    raidersView.setOnClickListener(null);
    raidersView = null;
    allCommentView.setOnClickListener(null);
    allCommentView = null;
  }
}
