/*
 * ButterKnife binding that fills ParticipateActivity's three view fields and its next field from
 * the inflated layout, and attaches click listeners to Next and Finish. Each lookup throws if a
 * required ID is missing, and the description string names the field or method in that error.
 * unbind clears the same fields and listeners and works only once; a second call throws
 * IllegalStateException.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

/**
 * @function  输入购买次数 
 */
public class ParticipateActivity_ViewBinding implements Unbinder {
  private ParticipateActivity target;

  /**
   * The Next and Finish views are kept here so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View nextView;

  private View finishView;

  public ParticipateActivity_ViewBinding(final ParticipateActivity target, View source) {
    this.target = target;

    View view;
    target.noMoenyTip = Utils.findRequiredViewAsType(source, R.id.NoMoenyTip, "field 'noMoenyTip'", LinearLayout.class);
    target.moneyTip = Utils.findRequiredViewAsType(source, R.id.MoneyTip, "field 'moneyTip'", TextView.class);
    target.inputTimes = Utils.findRequiredViewAsType(source, R.id.InputTimes, "field 'inputTimes'", EditText.class);
    // Next is both a field and a click target, so it is found once and then cast; Finish is only a
    // click target and gets no field.
    view = Utils.findRequiredView(source, R.id.Next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.Next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new ParticipateClickListenerOne(this, target));
    view = Utils.findRequiredView(source, R.id.Finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new ParticipateClickListenerTwo(this, target));
  }

  @Override
  public void unbind() {
    ParticipateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noMoenyTip = null;
    target.moneyTip = null;
    target.inputTimes = null;
    target.next = null;

    nextView.setOnClickListener(null);
    nextView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
