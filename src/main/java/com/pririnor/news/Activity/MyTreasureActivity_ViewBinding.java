/*
 * Connects MyTreasureActivity's view fields and click handlers to the inflated layout, and undoes
 * that on unbind. The three tab layouts are both fields and click targets. Each is found once as a
 * plain View, cast to LinearLayout for the field, and given its own listener object built with
 * this binding and the activity. Back is only a click target. Every view that got a listener is
 * kept here so unbind can detach it after the activity's fields are nulled.
 */
package com.pririnor.news.Activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class MyTreasureActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; while it is non-null the bindings are live.
   */
  private MyTreasureActivity target;

  private View overLayoutView;
  private View waitingLayoutView;
  private View processLayoutView;
  private View backView;

  /**
   * Any view missing from source throws, with the description naming the field or method it was
   * meant for.
   */
  public MyTreasureActivity_ViewBinding(final MyTreasureActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    target.processRecyclerView = Utils.findRequiredViewAsType(source, R.id.ProcessRecyclerView, "field 'processRecyclerView'", RecyclerView.class);
    target.waitingRecyclerView = Utils.findRequiredViewAsType(source, R.id.WaitingRecyclerView, "field 'waitingRecyclerView'", RecyclerView.class);
    target.overRecyclerView = Utils.findRequiredViewAsType(source, R.id.OverRecyclerView, "field 'overRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.processTV = Utils.findRequiredViewAsType(source, R.id.ProcessTV, "field 'processTV'", TextView.class);
    target.processIcon = Utils.findRequiredViewAsType(source, R.id.ProcessIcon, "field 'processIcon'", TextView.class);
    target.waitingTV = Utils.findRequiredViewAsType(source, R.id.WaitingTV, "field 'waitingTV'", TextView.class);
    target.waitingIcon = Utils.findRequiredViewAsType(source, R.id.WaitingIcon, "field 'waitingIcon'", TextView.class);
    target.overTV = Utils.findRequiredViewAsType(source, R.id.OverTV, "field 'overTV'", TextView.class);
    target.overIcon = Utils.findRequiredViewAsType(source, R.id.OverIcon, "field 'overIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.OverLLayout, "field 'overLLayout' and method 'onClick'");
    // castView checks that the found view is a LinearLayout and names the field in its error if it
    // is not.
    target.overLLayout = Utils.castView(view, R.id.OverLLayout, "field 'overLLayout'", LinearLayout.class);
    overLayoutView = view;
    // Each tab has its own listener class; all of them are built with this binding and the target
    // activity.
    view.setOnClickListener(new MyTreasureClickListenerOne(this, target));
    view = Utils.findRequiredView(source, R.id.WaitingLLayout, "field 'waitingLLayout' and method 'onClick'");
    target.waitingLLayout = Utils.castView(view, R.id.WaitingLLayout, "field 'waitingLLayout'", LinearLayout.class);
    waitingLayoutView = view;
    view.setOnClickListener(new MyTreasureClickListenerTwo(this, target));
    view = Utils.findRequiredView(source, R.id.ProcessLLayout, "field 'processLLayout' and method 'onClick'");
    target.processLLayout = Utils.castView(view, R.id.ProcessLLayout, "field 'processLLayout'", LinearLayout.class);
    processLayoutView = view;
    view.setOnClickListener(new MyTreasureClickListenerThree(this, target));
    // Back has no field on the activity and is kept only here, so its listener can be removed on
    // unbind.
    view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new MyTreasureClickListenerFour(this, target));
  }

  @Override
  public void unbind() {
    MyTreasureActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws while the local copy is
    // still used to clear the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.title = null;
    target.processRecyclerView = null;
    target.waitingRecyclerView = null;
    target.overRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.processTV = null;
    target.processIcon = null;
    target.waitingTV = null;
    target.waitingIcon = null;
    target.overTV = null;
    target.overIcon = null;
    target.overLLayout = null;
    target.waitingLLayout = null;
    target.processLLayout = null;

    // Removing the listeners detaches the views from the listener objects, which were built with
    // this binding and the activity.
    overLayoutView.setOnClickListener(null);
    overLayoutView = null;
    waitingLayoutView.setOnClickListener(null);
    waitingLayoutView = null;
    processLayoutView.setOnClickListener(null);
    processLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
