/*
 * Connects a LoginActivity to its layout. The constructor finds the phone and password fields and
 * the agreement check box by id and stores them in the activity's fields. It then gives each of
 * the Register, Login, Close and Protocol views its own click listener object. Each of those views
 * is kept so it can be detached later. unbind clears the fields, removes all four listeners and
 * drops the views; it can run only once per binding.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View registerView;
  private View loginView;
  private View closeView;
  private View protocolView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each lookup is copied into its own field before the
    // next one overwrites this variable.
    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.Phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.Password, "field 'password'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.Register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new LoginClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.Login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new LoginClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.Close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new LoginClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.Protocol, "method 'onClick'");
    protocolView = view;
    view.setOnClickListener(new LoginClickListener4(this, target));
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.password = null;
    target.checkBox = null;

    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
  }
}
