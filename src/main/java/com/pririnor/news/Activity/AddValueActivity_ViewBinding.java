/*
 * Connects the WebView with id AddValue to the activity's addValue field, and clears that field
 * again on unbind.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class AddValueActivity_ViewBinding implements Unbinder {
  private AddValueActivity target;

  public AddValueActivity_ViewBinding(AddValueActivity target, View source) {
    this.target = target;

    target.addValue = Utils.findRequiredViewAsType(source, R.id.AddValue, "field 'addValue'", WebView.class);
  }

  @Override
  public void unbind() {
    AddValueActivity target = this.target;
    // A second unbind on the same binding throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addValue = null;
  }
}
