/*
 * ButterKnife binding that attaches click listeners to PaySuccessActivity's Finish and MyNumber
 * views. The activity has no bound fields, so unbind only detaches the listeners and clears the
 * stored target, and a second call throws IllegalStateException.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View finishView;

  private View myNumberView;

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent from the source view, naming the onClick
    // method in its message.
    view = Utils.findRequiredView(source, R.id.Finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new PaySuccessClickListenerOne(this, target));
    view = Utils.findRequiredView(source, R.id.MyNumber, "method 'onClick'");
    myNumberView = view;
    view.setOnClickListener(new PaySuccessClickListenerTwo(this, target));
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    finishView.setOnClickListener(null);
    finishView = null;
    myNumberView.setOnClickListener(null);
    myNumberView = null;
  }
}
