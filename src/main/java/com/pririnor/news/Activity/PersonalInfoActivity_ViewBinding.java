/*
 * ButterKnife binding for PersonalInfoActivity that assigns the WebView field from the layout and
 * attaches a click listener to the Back view. unbind nulls that field, detaches the listener and
 * clears the target, and throws IllegalStateException if called a second time.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

/**
 * @function  个人信息
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  private View backView;

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.MyWebView, "field 'myWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new PersonalInfoClickListener(this, target));
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
