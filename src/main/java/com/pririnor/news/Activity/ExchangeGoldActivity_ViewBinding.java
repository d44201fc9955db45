/*
 * Binds ExchangeGoldActivity's layout by hand-written ButterKnife rules. The constructor looks up
 * every required view, casts it to the field's type and stores it in the activity. Six clickable
 * views get a debouncing listener that forwards to the activity's onClick. unbind reverses all of
 * this once.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririnor.news.R;

/**
 * Created by ButterKnife.bind in the activity's onCreate; the returned Unbinder is the only way to
 * clear the bindings.
 */
public class ExchangeGoldActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private ExchangeGoldActivity target;

  /**
   * The six clickable views are kept so unbind can detach their listeners.
   */
  private View viewBack;

  private View viewChangeBalance;

  private View viewExchange;

  private View viewExchangeLeft;

  private View viewExchangeRight;

  private View viewActivityBalance;

  /**
   * Each lookup fails with an exception quoting the description string when the view is missing or
   * of the wrong type. Clickable views are fetched once, cast, kept, and given a listener.
   */
  public ExchangeGoldActivity_ViewBinding(final ExchangeGoldActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.Gold, "field 'gold'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.Balance, "field 'balance'", TextView.class);
    target.balanceTip = Utils.findRequiredViewAsType(source, R.id.BalanceTip, "field 'balanceTip'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.Rate, "field 'rate'", TextView.class);
    target.rateTip = Utils.findRequiredViewAsType(source, R.id.RateTip, "field 'rateTip'", TextView.class);
    target.goldNum = Utils.findRequiredViewAsType(source, R.id.GoldNum, "field 'goldNum'", EditText.class);
    // Exchange is both a field and a click target, so it is found as a plain View, then cast.
    view = Utils.findRequiredView(source, R.id.Exchange, "field 'exchange' and method 'onClick'");
    target.exchange = Utils.castView(view, R.id.Exchange, "field 'exchange'", TextView.class);
    viewExchange = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the current one has
    // been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ExchangeLeft, "field 'exchangeLeft' and method 'onClick'");
    target.exchangeLeft = Utils.castView(view, R.id.ExchangeLeft, "field 'exchangeLeft'", TextView.class);
    viewExchangeLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ExchangeRight, "field 'exchangeRight' and method 'onClick'");
    target.exchangeRight = Utils.castView(view, R.id.ExchangeRight, "field 'exchangeRight'", TextView.class);
    viewExchangeRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goldNumUnit = Utils.findRequiredViewAsType(source, R.id.GoldNumUnit, "field 'goldNumUnit'", TextView.class);
    target.rateUnit = Utils.findRequiredViewAsType(source, R.id.RateUnit, "field 'rateUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ChangeBalance, "field 'changeBalance' and method 'onClick'");
    target.changeBalance = Utils.castView(view, R.id.ChangeBalance, "field 'changeBalance'", LinearLayout.class);
    viewChangeBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.changeBalanceTV = Utils.findRequiredViewAsType(source, R.id.ChangeBalanceTV, "field 'changeBalanceTV'", TextView.class);
    target.changeBalanceIcon = Utils.findRequiredViewAsType(source, R.id.ChangeBalanceIcon, "field 'changeBalanceIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ActivityBalance, "field 'activityBalance' and method 'onClick'");
    target.activityBalance = Utils.castView(view, R.id.ActivityBalance, "field 'activityBalance'", LinearLayout.class);
    viewActivityBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityBalanceTV = Utils.findRequiredViewAsType(source, R.id.ActivityBalanceTV, "field 'activityBalanceTV'", TextView.class);
    target.activityBalanceIcon = Utils.findRequiredViewAsType(source, R.id.ActivityBalanceIcon, "field 'activityBalanceIcon'", TextView.class);
    // Back has no field on the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    ExchangeGoldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.gold = null;
    target.balance = null;
    target.balanceTip = null;
    target.rate = null;
    target.rateTip = null;
    target.goldNum = null;
    target.exchange = null;
    target.exchangeLeft = null;
    target.exchangeRight = null;
    target.goldNumUnit = null;
    target.rateUnit = null;
    target.changeBalance = null;
    target.changeBalanceTV = null;
    target.changeBalanceIcon = null;
    target.activityBalance = null;
    target.activityBalanceTV = null;
    target.activityBalanceIcon = null;

    // Detaching the listeners drops their references to the activity before the views are
    // released.
    viewExchange.setOnClickListener(null);
    viewExchange = null;
    viewExchangeLeft.setOnClickListener(null);
    viewExchangeLeft = null;
    viewExchangeRight.setOnClickListener(null);
    viewExchangeRight = null;
    viewChangeBalance.setOnClickListener(null);
    viewChangeBalance = null;
    viewActivityBalance.setOnClickListener(null);
    viewActivityBalance = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
