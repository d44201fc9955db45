/*
 * Binds MyIncomeActivity's annotated fields and click targets from a root view. The constructor
 * looks up each id and stores the view in the activity's field, failing at once if a required view
 * is missing or has the wrong type. Six views also get listener objects built with this binding
 * and the target. Each clicked view is kept in its own field so its listener can be detached
 * later. unbind clears both the activity fields and those views, and may be called only once.
 */
package com.pririnor.news.Activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class MyIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. This null check is what makes a second unbind throw.
   */
  private MyIncomeActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View rightContentView;

  private View backView;

  private View weekRankView;

  private View monthRankView;

  private View getCashView;

  private View activityBalanceLayoutView;

  public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerViewRight, "field 'recyclerViewRight'", RecyclerView.class);
    target.recyclerViewAB = Utils.findRequiredViewAsType(source, R.id.recyclerViewAB, "field 'recyclerViewAB'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.monthRankTV = Utils.findRequiredViewAsType(source, R.id.MonthRankTV, "field 'monthRankTV'", TextView.class);
    target.monthRankIcon = Utils.findRequiredViewAsType(source, R.id.MonthRankIcon, "field 'monthRankIcon'", TextView.class);
    target.weekRankTV = Utils.findRequiredViewAsType(source, R.id.WeekRankTV, "field 'weekRankTV'", TextView.class);
    target.weekRankIcon = Utils.findRequiredViewAsType(source, R.id.WeekRankIcon, "field 'weekRankIcon'", TextView.class);
    target.activityBalanceTV = Utils.findRequiredViewAsType(source, R.id.ActivityBalanceTV, "field 'activityBalanceTV'", TextView.class);
    target.activityBalanceIcon = Utils.findRequiredViewAsType(source, R.id.ActivityBalanceIcon, "field 'activityBalanceIcon'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.Gold, "field 'gold'", TextView.class);
    target.activityBalance = Utils.findRequiredViewAsType(source, R.id.ActivityBalance, "field 'activityBalance'", TextView.class);
    target.changeBalance = Utils.findRequiredViewAsType(source, R.id.ChangeBalance, "field 'changeBalance'", TextView.class);
    // RightContent is both a bound field and a click target, so it is found once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.RightContent, "field 'rightContent' and method 'onClick'");
    target.rightContent = Utils.castView(view, R.id.RightContent, "field 'rightContent'", TextView.class);
    rightContentView = view;
    // Every listener receives this binding and the target. The description strings name the
    // activity's onClick as the handler.
    view.setOnClickListener(new IncomeClickListenerOne (
      this,target
    ));
    view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new IncomeClickListenerTwo (
      this,target
    ));
    view = Utils.findRequiredView(source, R.id.WeekRank, "method 'onClick'");
    weekRankView = view;
    view.setOnClickListener(new IncomeClickListenerThree (
      this,target
    ));
    view = Utils.findRequiredView(source, R.id.MonthRank, "method 'onClick'");
    monthRankView = view;
    view.setOnClickListener(new IncomeClickListenerFour (
      this,target
    ));
    view = Utils.findRequiredView(source, R.id.GetCash, "method 'onClick'");
    getCashView = view;
    view.setOnClickListener(new IncomeClickListenerFive (
      this,target
    ));
    view = Utils.findRequiredView(source, R.id.ActivityBalanceLLayout, "method 'onClick'");
    activityBalanceLayoutView = view;
    view.setOnClickListener(new IncomeClickListenerSix (
      this,target
    ));
  }

  @Override
  public void unbind() {
    MyIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.toolbar = null;
    target.recyclerView = null;
    target.recyclerViewRight = null;
    target.recyclerViewAB = null;
    target.swipeRefreshLayout = null;
    target.monthRankTV = null;
    target.monthRankIcon = null;
    target.weekRankTV = null;
    target.weekRankIcon = null;
    target.activityBalanceTV = null;
    target.activityBalanceIcon = null;
    target.title = null;
    target.gold = null;
    target.activityBalance = null;
    target.changeBalance = null;
    target.rightContent = null;

    // Listeners are detached before the view fields are dropped, because afterwards the views can
    // no longer be reached from here.
    rightContentView.setOnClickListener(null);
    rightContentView = null;
    backView.setOnClickListener(null);
    backView = null;
    weekRankView.setOnClickListener(null);
    weekRankView = null;
    monthRankView.setOnClickListener(null);
    monthRankView = null;
    getCashView.setOnClickListener(null);
    getCashView = null;
    activityBalanceLayoutView.setOnClickListener(null);
    activityBalanceLayoutView = null;
  }
}
