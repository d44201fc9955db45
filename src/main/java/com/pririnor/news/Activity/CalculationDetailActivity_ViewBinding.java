/*
 * Binds the calculation detail screen's views into the activity's fields, and gives the Arrow and
 * Back views their own click listeners. unbind nulls every field and detaches both listeners.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class CalculationDetailActivity_ViewBinding implements Unbinder {
  private CalculationDetailActivity target;

  private View arrowView;

  private View backView;

  public CalculationDetailActivity_ViewBinding(final CalculationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    target.aNum = Utils.findRequiredViewAsType(source, R.id.ANum, "field 'aNum'", TextView.class);
    target.dataList = Utils.findRequiredViewAsType(source, R.id.DataList, "field 'dataList'", ListView.class);
    target.bNum = Utils.findRequiredViewAsType(source, R.id.BNum, "field 'bNum'", TextView.class);
    target.resultNum = Utils.findRequiredViewAsType(source, R.id.ResultNum, "field 'resultNum'", TextView.class);
    // Arrow is both a field and a click target, so one lookup serves both roles and castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.Arrow, "field 'arrow' and method 'onClick'");
    target.arrow = Utils.castView(view, R.id.Arrow, "field 'arrow'", TextView.class);
    // The Arrow and Back views are kept so that unbind can remove the listeners set on them.
    arrowView = view;
    // Each listener is built with this binding and the target activity.
    view.setOnClickListener(new CalculationDetailFirstClickListener(this, target));
    target.timeTip = Utils.findRequiredViewAsType(source, R.id.TimeTip, "field 'timeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new CalculationDetailSecondClickListener(this, target));
  }

  @Override
  public void unbind() {
    CalculationDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.aNum = null;
    target.dataList = null;
    target.bNum = null;
    target.resultNum = null;
    target.arrow = null;
    target.timeTip = null;

    // Removing the listeners drops the objects that were built with the target activity.
    arrowView.setOnClickListener(null);
    arrowView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
