/*
 * Binds the eleven views of an exchange record row holder to views found by id, and undoes this in
 * unbind. Ten of them are cast to TextView or ImageView, and bottomView is kept as a plain View.
 * unbind is allowed only once per binding.
 */
package com.pririnor.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class ExchangeRecordAdapter$ExchangeRecordViewHolder_ViewBinding implements Unbinder {
  private ExchangeRecordAdapter.ExchangeRecordViewHolder target;

  public ExchangeRecordAdapter$ExchangeRecordViewHolder_ViewBinding(
      ExchangeRecordAdapter.ExchangeRecordViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.Name, "field 'name'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.BankName, "field 'bankName'", TextView.class);
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.BankCard, "field 'bankCard'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.Money, "field 'money'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.Status, "field 'status'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.Time, "field 'time'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.Comment, "field 'comment'", TextView.class);
    target.tipIcon = Utils.findRequiredViewAsType(source, R.id.TipIcon, "field 'tipIcon'", ImageView.class);
    target.connectCS = Utils.findRequiredViewAsType(source, R.id.ConnectCS, "field 'connectCS'", TextView.class);
    // bottomView needs no cast, so it uses findRequiredView, which still throws when the id is
    // missing.
    target.bottomView = Utils.findRequiredView(source, R.id.BottomView, "field 'bottomView'");
    target.exchangeType = Utils.findRequiredViewAsType(source, R.id.ExchangeType, "field 'exchangeType'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeRecordAdapter.ExchangeRecordViewHolder target = this.target;
    // The holder reference is cleared first, so any later unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.name = null;
    target.bankName = null;
    target.bankCard = null;
    target.money = null;
    target.status = null;
    target.time = null;
    target.comment = null;
    target.tipIcon = null;
    target.connectCS = null;
    target.bottomView = null;
    target.exchangeType = null;
  }
}
