/*
 * Attaches a LocationActivity to its layout. The constructor finds the list and title views by id
 * and stores them in the activity's fields, then puts a click listener on the Back view. That view
 * is kept so unbind can detach it, and unbind clears everything and refuses to run twice.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  private View backView;

  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    target.dataList = Utils.findRequiredViewAsType(source, R.id.DataList, "field 'dataList'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new LocationClickListener(this, target));
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataList = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
