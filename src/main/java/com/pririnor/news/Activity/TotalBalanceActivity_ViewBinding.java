/*
 * Binds TotalBalanceActivity's views and click handlers from the inflated layout, and undoes both
 * on unbind. The constructor fills the activity's four view fields by id. It also gives each of
 * the three clickable views its own debounced listener and keeps those views so unbind can later
 * detach the listeners. unbind may run only once; a second call throws.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.pririnor.news.R;

public class TotalBalanceActivity_ViewBinding implements Unbinder {
  private TotalBalanceActivity target;

  private View activityBalanceIconView;

  private View changeBalanceIconView;

  private View backView;

  public TotalBalanceActivity_ViewBinding(final TotalBalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message, so the layout and the fields must match.
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.consume_pie_chart, "field 'mPieChart'", PieChart.class);
    target.activityBalanceTV = Utils.findRequiredViewAsType(source, R.id.ActivityBalanceTV, "field 'activityBalanceTV'", TextView.class);
    target.changeBalanceTV = Utils.findRequiredViewAsType(source, R.id.ChangeBalanceTV, "field 'changeBalanceTV'", TextView.class);
    // The "method 'onClick'" text names the handler in the exception raised when a clickable view
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new TotalBalanceClickListenerOne(
      this, target));
    view = Utils.findRequiredView(source, R.id.ChangeBalanceIcon, "method 'onClick'");
    changeBalanceIconView = view;
    view.setOnClickListener(new TotalBalanceClickListenerTwo(
      this, target));
    view = Utils.findRequiredView(source, R.id.ActivityBalanceIcon, "method 'onClick'");
    activityBalanceIconView = view;
    view.setOnClickListener(new TotalBalanceClickListenerThree(
      this, target));
  }

  @Override
  public void unbind() {
    TotalBalanceActivity target = this.target;
    // Nulling target right after the check makes a repeated unbind fail fast with this exception
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields means code running after unbind sees null rather than
    // views from a detached layout.
    target.title = null;
    target.mPieChart = null;
    target.activityBalanceTV = null;
    target.changeBalanceTV = null;

    // Removing the listeners drops the views' references to this binding and, through it, to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    changeBalanceIconView.setOnClickListener(null);
    changeBalanceIconView = null;
    activityBalanceIconView.setOnClickListener(null);
    activityBalanceIconView = null;
  }
}
