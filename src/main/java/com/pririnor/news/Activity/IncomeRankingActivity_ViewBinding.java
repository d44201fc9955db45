/*
 * Binds IncomeRankingActivity's six view fields to views in the inflated layout and attaches click
 * listeners to the back button and the week and month tabs. The three clickable views are kept in
 * fields so that unbind can detach their listeners. unbind also clears the activity's view fields,
 * and it can run only once.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class IncomeRankingActivity_ViewBinding implements Unbinder {
  private IncomeRankingActivity target;

  private View backView;

  private View weekRankView;

  private View monthRankView;

  /**
   * Each lookup is required, so a layout missing any of these ids fails at bind time. The one
   * local view variable is reused for the three clickable views, and each is stored in its own
   * field before the next lookup.
   */
  public IncomeRankingActivity_ViewBinding(final IncomeRankingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    target.dataList = Utils.findRequiredViewAsType(source, R.id.DataList, "field 'dataList'", ListView.class);
    target.monthRankTV = Utils.findRequiredViewAsType(source, R.id.MonthRankTV, "field 'monthRankTV'", TextView.class);
    target.monthRankIcon = Utils.findRequiredViewAsType(source, R.id.MonthRankIcon, "field 'monthRankIcon'", TextView.class);
    target.weekRankTV = Utils.findRequiredViewAsType(source, R.id.WeekRankTV, "field 'weekRankTV'", TextView.class);
    target.weekRankIcon = Utils.findRequiredViewAsType(source, R.id.WeekRankIcon, "field 'weekRankIcon'", TextView.class);
    // The description strings all name onClick, the single handler that the activity's annotation
    // binds to these three ids; each id still gets its own listener object.
    view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new IncomeRankingBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.WeekRank, "method 'onClick'");
    weekRankView = view;
    view.setOnClickListener(new IncomeRankingWeekClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.MonthRank, "method 'onClick'");
    monthRankView = view;
    view.setOnClickListener(new IncomeRankingMonthClickListener(this, target));
  }

  @Override
  public void unbind() {
    IncomeRankingActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.dataList = null;
    target.monthRankTV = null;
    target.monthRankIcon = null;
    target.weekRankTV = null;
    target.weekRankIcon = null;

    backView.setOnClickListener(null);
    backView = null;
    weekRankView.setOnClickListener(null);
    weekRankView = null;
    monthRankView.setOnClickListener(null);
    monthRankView = null;
  }
}
