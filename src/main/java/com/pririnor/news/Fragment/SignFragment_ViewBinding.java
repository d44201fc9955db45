/*
 * Binds SignFragment's WebView field by the SignIn ID, throwing IllegalStateException if it is
 * missing or of another type. unbind nulls the field, and only the first call succeeds.
 */
package com.pririnor.news.Fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class SignFragment_ViewBinding implements Unbinder {
  private SignFragment target;

  public SignFragment_ViewBinding(SignFragment target, View source) {
    this.target = target;

    target.wSignIn = Utils.findRequiredViewAsType(source, R.id.SignIn, "field 'wSignIn'", WebView.class);
  }

  @Override
  public void unbind() {
    SignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wSignIn = null;
  }
}
