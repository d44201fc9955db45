/*
 * Binds TreasureDetailActivity's views and click handlers from the inflated layout, and undoes
 * both on unbind. The constructor fills six view fields by id. It also attaches a separate
 * debounced listener class to each of six clickable views and keeps those views so unbind can
 * detach the listeners. unbind clears the target first and throws if called a second time.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;
import com.pririnor.news.View.RecyclerViewBanner;

public class TreasureDetailActivity_ViewBinding implements Unbinder {
  private TreasureDetailActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener and drop the reference.
   */
  private View backView;

  private View whatTreasureView;

  private View recordLayoutView;

  private View latestAnnouncementView;

  private View myTreasureView;

  private View partInView;

  public TreasureDetailActivity_ViewBinding(final TreasureDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field, so every bound field must exist in activity_treasure_detail.
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    target.recyclerViewBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'recyclerViewBanner'", RecyclerViewBanner.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.Number, "field 'number'", TextView.class);
    target.period = Utils.findRequiredViewAsType(source, R.id.Period, "field 'period'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.Price, "field 'price'", TextView.class);
    target.treasureTitle = Utils.findRequiredViewAsType(source, R.id.TreasureTitle, "field 'treasureTitle'", TextView.class);
    // Each of the six clickable views gets its own listener instance built from this binding and
    // the target. The description string names the onClick handler if the view is missing.
    view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new TreasureDetailClickListenerOne(
      this, target));
    view = Utils.findRequiredView(source, R.id.WhatTreasure, "method 'onClick'");
    whatTreasureView = view;
    view.setOnClickListener(new TreasureDetailClickListenerTwo(
      this, target));
    view = Utils.findRequiredView(source, R.id.RecordLLayout, "method 'onClick'");
    recordLayoutView = view;
    view.setOnClickListener(new TreasureDetailFirstClickListener(
      this, target));
    view = Utils.findRequiredView(source, R.id.LatestAnnouncement, "method 'onClick'");
    latestAnnouncementView = view;
    view.setOnClickListener(new TreasureDetailSecondClickListener(
      this, target));
    view = Utils.findRequiredView(source, R.id.MyTreasure, "method 'onClick'");
    myTreasureView = view;
    view.setOnClickListener(new TreasureDetailThirdClickListener(
      this, target));
    view = Utils.findRequiredView(source, R.id.PartIn, "method 'onClick'");
    partInView = view;
    view.setOnClickListener(new TreasureDetailFourthClickListener(
      this, target));
  }

  @Override
  public void unbind() {
    TreasureDetailActivity target = this.target;
    // Nulling target right after the check makes any later unbind throw instead of nulling fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so any later use of them fails.
    target.title = null;
    target.recyclerViewBanner = null;
    target.number = null;
    target.period = null;
    target.price = null;
    target.treasureTitle = null;

    // Removing each listener before dropping its view stops the views from keeping this binding
    // and the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    whatTreasureView.setOnClickListener(null);
    whatTreasureView = null;
    recordLayoutView.setOnClickListener(null);
    recordLayoutView = null;
    latestAnnouncementView.setOnClickListener(null);
    latestAnnouncementView = null;
    myTreasureView.setOnClickListener(null);
    myTreasureView = null;
    partInView.setOnClickListener(null);
    partInView = null;
  }
}
