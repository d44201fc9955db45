/*
 * Connects a LoanActivity to its inflated layout. The constructor looks up the WebView, the title
 * and the background image by id and stores them in the activity's fields. It also attaches a
 * click listener to the Back view and keeps that view so unbind can detach it later.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class LoanActivity_ViewBinding implements Unbinder {
  private LoanActivity target;

  private View backView;

  public LoanActivity_ViewBinding(final LoanActivity target, View source) {
    this.target = target;

    View view;
    target.loan = Utils.findRequiredViewAsType(source, R.id.Loan, "field 'loan'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    target.tempBg = Utils.findRequiredViewAsType(source, R.id.TempBg, "field 'tempBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new LoanClickListener(this, target));
  }

  @Override
  public void unbind() {
    LoanActivity target = this.target;
    // A second unbind finds target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loan = null;
    target.title = null;
    target.tempBg = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
