/*
 * Wires the fragment's layout to its fields and click handler: the constructor looks up each view
 * by id, casts it to the field's type, stores it on the target and attaches listeners on the card,
 * the button and the record view that all call target.onClick. unbind reverses this once, clearing
 * the fields and removing the three listeners through the views it kept for that purpose.
 */
package com.pririnor.news.Fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class ExchangeCashFragment_ViewBinding implements Unbinder {
  private ExchangeCashFragment target;

  private View exchangeCashCVView;

  private View exchangeCashBtnView;

  private View cashRecordView;

  /**
   * Lookups throw if an id is absent from the layout or the view has another type, so layout and
   * fields must stay in step; the quoted text names the member in that error.
   */
  public ExchangeCashFragment_ViewBinding(final ExchangeCashFragment target, View source) {
    this.target = target;

    View view;
    target.one = Utils.findRequiredViewAsType(source, R.id.One, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.Two, "field 'two'", TextView.class);
    target.thirty = Utils.findRequiredViewAsType(source, R.id.Thirty, "field 'thirty'", TextView.class);
    target.bankNo = Utils.findRequiredViewAsType(source, R.id.BankNo, "field 'bankNo'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.BankName, "field 'bankName'", Spinner.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.Name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.Phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ExchangeCashCV, "field 'exchangeCashCV' and method 'onClick'");
    target.exchangeCashCV = Utils.castView(view, R.id.ExchangeCashCV, "field 'exchangeCashCV'", CardView.class);
    exchangeCashCVView = view;
    // The debouncing listener drops a click arriving too soon after the previous one, so a fast
    // double tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ExchangeCashBtn, "field 'exchangeCashBtn' and method 'onClick'");
    target.exchangeCashBtn = Utils.castView(view, R.id.ExchangeCashBtn, "field 'exchangeCashBtn'", Button.class);
    exchangeCashBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.activityBalance = Utils.findRequiredViewAsType(source, R.id.ActivityBalance, "field 'activityBalance'", TextView.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.Gold, "field 'gold'", TextView.class);
    // CashRecord has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.CashRecord, "method 'onClick'");
    cashRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeCashFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.one = null;
    target.two = null;
    target.thirty = null;
    target.bankNo = null;
    target.bankName = null;
    target.name = null;
    target.phone = null;
    target.exchangeCashCV = null;
    target.exchangeCashBtn = null;
    target.activityBalance = null;
    target.gold = null;

    // Listeners are removed so the views no longer reach the fragment after unbinding.
    exchangeCashCVView.setOnClickListener(null);
    exchangeCashCVView = null;
    exchangeCashBtnView.setOnClickListener(null);
    exchangeCashBtnView = null;
    cashRecordView.setOnClickListener(null);
    cashRecordView = null;
  }
}
