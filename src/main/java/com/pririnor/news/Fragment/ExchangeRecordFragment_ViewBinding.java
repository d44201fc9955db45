/*
 * Wires ExchangeRecordFragment's fields to views by id when the fragment binds, and routes taps on
 * the submit card, the submit button and the record link to its onClick. The constructor fills the
 * fields and keeps each clicked view, so that unbind can remove the listeners and null every
 * field. unbind works only once: a second call throws IllegalStateException.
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

public class ExchangeRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ExchangeRecordFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewExchangeCashCV;

  private View viewExchangeCashBtn;

  private View viewCashRecord;

  public ExchangeRecordFragment_ViewBinding(final ExchangeRecordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so the layout must contain every bound id with a matching view class.
    target.one = Utils.findRequiredViewAsType(source, R.id.One, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.Two, "field 'two'", TextView.class);
    target.thirty = Utils.findRequiredViewAsType(source, R.id.Thirty, "field 'thirty'", TextView.class);
    target.bankNo = Utils.findRequiredViewAsType(source, R.id.BankNo, "field 'bankNo'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.BankName, "field 'bankName'", Spinner.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.Name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.Phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ExchangeCashCV, "field 'exchangeCashCV' and method 'onClick'");
    target.exchangeCashCV = Utils.castView(view, R.id.ExchangeCashCV, "field 'exchangeCashCV'", CardView.class);
    viewExchangeCashCV = view;
    // The debouncing listener drops a click that follows another too closely, so a fast double tap
    // reaches submitRedeem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ExchangeCashBtn, "field 'exchangeCashBtn' and method 'onClick'");
    target.exchangeCashBtn = Utils.castView(view, R.id.ExchangeCashBtn, "field 'exchangeCashBtn'", Button.class);
    viewExchangeCashBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.changeBalance = Utils.findRequiredViewAsType(source, R.id.ChangeBalance, "field 'changeBalance'", TextView.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.Gold, "field 'gold'", TextView.class);
    // CashRecord has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.CashRecord, "method 'onClick'");
    viewCashRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so using them after unbind throws
    // NullPointerException.
    target.one = null;
    target.two = null;
    target.thirty = null;
    target.bankNo = null;
    target.bankName = null;
    target.name = null;
    target.phone = null;
    target.exchangeCashCV = null;
    target.exchangeCashBtn = null;
    target.changeBalance = null;
    target.gold = null;

    viewExchangeCashCV.setOnClickListener(null);
    viewExchangeCashCV = null;
    viewExchangeCashBtn.setOnClickListener(null);
    viewExchangeCashBtn = null;
    viewCashRecord.setOnClickListener(null);
    viewCashRecord = null;
  }
}
