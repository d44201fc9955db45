/*
 * Connects ExchangeCash2Activity's views and click handlers for ButterKnife. The constructor looks
 * up each required view, casts the six that have activity fields into them, and attaches listener
 * objects built from this binding and the activity to the six clickable views. It keeps those
 * clickable views so unbind can detach their listeners and null the activity's fields.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class ExchangeCash2Activity_ViewBinding implements Unbinder {
  private ExchangeCash2Activity target;

  private View exchangeCashView;
  private View exchangeRecordView;
  private View rightContentView;
  private View backView;
  private View weekRankView;
  private View monthRankView;

  /**
   * A single local variable is reused for each lookup, and each result is copied into its own
   * field before the next lookup overwrites it.
   */
  public ExchangeCash2Activity_ViewBinding(ExchangeCash2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ExchangeCashTV, "field 'exchangeCashTV' and method 'onClick'");
    target.exchangeCashTV = Utils.castView(view, R.id.ExchangeCashTV, "field 'exchangeCashTV'", TextView.class);
    exchangeCashView = view;
    view.setOnClickListener(new ExchangeCash2Click1(this, target));
    view = Utils.findRequiredView(source, R.id.ExchangeRecordTV, "field 'exchangeRecordTV' and method 'onClick'");
    target.exchangeRecordTV = Utils.castView(view, R.id.ExchangeRecordTV, "field 'exchangeRecordTV'", TextView.class);
    exchangeRecordView = view;
    view.setOnClickListener(new ExchangeCash2Click2(this, target));
    view = Utils.findRequiredView(source, R.id.RightContent, "field 'rightContent' and method 'onClick'");
    target.rightContent = Utils.castView(view, R.id.RightContent, "field 'rightContent'", TextView.class);
    rightContentView = view;
    view.setOnClickListener(new ExchangeCash2Click3(this, target));
    target.exchangeCashIcon = Utils.findRequiredViewAsType(source, R.id.ExchangeCashIcon, "field 'exchangeCashIcon'", TextView.class);
    target.exchangeRecordIcon = Utils.findRequiredViewAsType(source, R.id.ExchangeRecordIcon, "field 'exchangeRecordIcon'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    // Back, WeekRank and MonthRank have click handlers but no fields on the activity, so only
    // their listeners are set.
    backView = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
    backView.setOnClickListener(new ExchangeCash2Click4(this, target));
    view = Utils.findRequiredView(source, R.id.WeekRank, "method 'onClick'");
    weekRankView = view;
    view.setOnClickListener(new ExchangeCash2Click5(this, target));
    view = Utils.findRequiredView(source, R.id.MonthRank, "method 'onClick'");
    monthRankView = view;
    view.setOnClickListener(new ExchangeCash2Click6(this, target));
  }

  @Override
  public void unbind() {
    ExchangeCash2Activity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeCashTV = null;
    target.exchangeRecordTV = null;
    target.rightContent = null;
    target.exchangeCashIcon = null;
    target.exchangeRecordIcon = null;
    target.title = null;

    // Listeners are removed before the view references are dropped, so these views no longer reach
    // the activity through them.
    exchangeCashView.setOnClickListener(null);
    exchangeCashView = null;
    exchangeRecordView.setOnClickListener(null);
    exchangeRecordView = null;
    rightContentView.setOnClickListener(null);
    rightContentView = null;
    backView.setOnClickListener(null);
    backView = null;
    weekRankView.setOnClickListener(null);
    weekRankView = null;
    monthRankView.setOnClickListener(null);
    monthRankView = null;
  }
}
