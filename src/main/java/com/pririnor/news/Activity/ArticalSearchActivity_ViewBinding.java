/*
 * Binds the search screen's views by ID into the activity's package-private fields and attaches a
 * listener to the cancel text. unbind reverses both steps: it nulls the fields and removes the
 * listener.
 */
package com.pririnor.news.Activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class ArticalSearchActivity_ViewBinding implements Unbinder {
  private ArticalSearchActivity target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View cancelView;

  public ArticalSearchActivity_ViewBinding(final ArticalSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the ID is missing from the layout or
    // the view has a different type, so a layout mismatch fails at bind time.
    target.hasResultTip = Utils.findRequiredViewAsType(source, R.id.HasResultTip, "field 'hasResultTip'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.Tip, "field 'tip'", TextView.class);
    target.noDataTip = Utils.findRequiredViewAsType(source, R.id.NoDataTip, "field 'noDataTip'", LinearLayout.class);
    target.searchName = Utils.findRequiredViewAsType(source, R.id.SearchName, "field 'searchName'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.etSearchContent, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textCancer, "method 'onClick'");
    cancelView = view;
    // The listener is built with both this binding and the target activity.
    view.setOnClickListener(new ArticalSearchClickListener(this, target));
  }

  @Override
  public void unbind() {
    ArticalSearchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hasResultTip = null;
    target.tip = null;
    target.noDataTip = null;
    target.searchName = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.etSearchContent = null;

    // Detaching the listener drops the object that was built with the target activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
