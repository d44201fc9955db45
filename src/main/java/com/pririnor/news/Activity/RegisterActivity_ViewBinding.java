/*
 * Binds RegisterActivity's phone field, two password fields and agreement checkbox from the root
 * view. It attaches a separate listener class to each of the Close, Register and Protocol views,
 * and keeps those views so unbind can detach the listeners.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View closeView;

  private View registerView;

  private View protocolView;

  /**
   * All four field ids and all three clickable ids are required; a missing one makes its lookup
   * throw. Each listener is built with this binding and the target.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.Phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.Password, "field 'password'", EditText.class);
    target.secondPassword = Utils.findRequiredViewAsType(source, R.id.SecondPassword, "field 'secondPassword'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.Close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new RegisterClickListenerOne(this, target));
    view = Utils.findRequiredView(source, R.id.Register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new RegisterClickListenerTwo(this, target));
    view = Utils.findRequiredView(source, R.id.Protocol, "method 'onClick'");
    protocolView = view;
    view.setOnClickListener(new RegisterClickListenerThree(this, target));
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Throws on a second call, since the first call clears target. Afterwards the activity's bound
    // fields are null and the three views have no click listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.password = null;
    target.secondPassword = null;
    target.checkBox = null;

    closeView.setOnClickListener(null);
    closeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
  }
}
