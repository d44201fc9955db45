/*
 * Binds the channel RecyclerView and attaches a click listener to Back, the id in the activity's
 * @OnClick. unbind clears the field and detaches that listener, and it throws if called a second
 * time.
 */
package com.pririnor.news.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class AddChannelActivity_ViewBinding implements Unbinder {
  private AddChannelActivity target;

  private View viewBack;

  public AddChannelActivity_ViewBinding(final AddChannelActivity target, View source) {
    this.target = target;

    View view;
    target.channelRecycler = Utils.findRequiredViewAsType(source, R.id.channelRecycler, "field 'channelRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Back, "method 'onEvent'");
    viewBack = view;
    view.setOnClickListener(new AddChannelClickListener(this, target));
  }

  @Override
  public void unbind() {
    AddChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelRecycler = null;

    // Removing the listener lets the destroyed activity be collected.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
