/*
 * Binds no fields for the confirmation screen. It only attaches listeners to the Finish and Next
 * views, and keeps those views so that unbind can detach the listeners.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class CommitSuccessActivity_ViewBinding implements Unbinder {
  private CommitSuccessActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View finishView;

  private View nextView;

  public CommitSuccessActivity_ViewBinding(final CommitSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Finish, "method 'onClick'");
    finishView = view;
    // Each listener is built with this binding and the target activity.
    view.setOnClickListener(new CommitSuccessFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.Next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new CommitSuccessSecondClickListener(this, target));
  }

  @Override
  public void unbind() {
    CommitSuccessActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of detaching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    finishView.setOnClickListener(null);
    finishView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
