/*
 * Binds TipActivity's icon and text views and sends taps on the Next view through a
 * TipClickListener. unbind nulls the fields and detaches the listener, and throws if the bindings
 * were already cleared.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class TipActivity_ViewBinding implements Unbinder {
  private TipActivity target;

  private View nextView;

  /**
   * All three ids are required lookups, so a layout without any one of them makes binding throw.
   */
  public TipActivity_ViewBinding(final TipActivity target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.Icon, "field 'icon'", ImageView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.Tip, "field 'tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new TipClickListener(this, target));
  }

  @Override
  public void unbind() {
    TipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tip = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
