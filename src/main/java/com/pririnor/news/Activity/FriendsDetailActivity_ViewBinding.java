/*
 * Binds FriendsDetailActivity's annotated view fields to views in the inflated layout and attaches
 * a click listener to the back button; unbind reverses both so the activity no longer holds the
 * views.
 */
package com.pririnor.news.Activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class FriendsDetailActivity_ViewBinding implements Unbinder {
  private FriendsDetailActivity target;

  private View backView;

  /**
   * Each lookup is required, so a layout that lacks one of these ids fails here at bind time
   * instead of leaving a null field.
   */
  public FriendsDetailActivity_ViewBinding(final FriendsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.friendsNumber = Utils.findRequiredViewAsType(source, R.id.FriendsNumber, "field 'friendsNumber'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.Money, "field 'money'", TextView.class);
    // The description string names onClick as the bound method; the view is kept in backView so
    // that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new FriendsDetailClickListener(this, target));
  }

  @Override
  public void unbind() {
    FriendsDetailActivity target = this.target;
    // A second call throws, because target is cleared to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.toolbar = null;
    target.friendsNumber = null;
    target.money = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
