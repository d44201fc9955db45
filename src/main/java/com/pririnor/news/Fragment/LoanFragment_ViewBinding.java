/*
 * Connects a LoanFragment to its layout by finding the required MyWebView and storing it in the
 * fragment; unbind clears that field and can run only once.
 */
package com.pririnor.news.Fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class LoanFragment_ViewBinding implements Unbinder {
  private LoanFragment target;
  
  public LoanFragment_ViewBinding(LoanFragment target, View source) {
    this.target = target;
    
    target.wMyWebView = Utils.findRequiredViewAsType(source, R.id.MyWebView, "field 'wMyWebView'", WebView.class);
  }
  
  @Override
  public void unbind() {
    LoanFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.wMyWebView = null;
  }
}
