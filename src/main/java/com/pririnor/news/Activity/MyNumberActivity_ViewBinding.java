/*
 * Connects MyNumberActivity's view fields and back button to the inflated layout, and undoes that
 * on unbind. The constructor looks each view up by id and fails with the given description if one
 * is missing. unbind clears the fields and the click listener and may run only once.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class MyNumberActivity_ViewBinding implements Unbinder {
  private MyNumberActivity target;

  private View backView;

  public MyNumberActivity_ViewBinding(final MyNumberActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    target.dataList = Utils.findRequiredViewAsType(source, R.id.DataList, "field 'dataList'", GridView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.Tip, "field 'tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new NumberClickListener(this, target));
  }

  @Override
  public void unbind() {
    MyNumberActivity target = this.target;
    // target was nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.dataList = null;
    target.tip = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
