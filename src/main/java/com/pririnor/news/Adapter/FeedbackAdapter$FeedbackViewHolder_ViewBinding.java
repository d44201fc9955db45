/*
 * Binds a feedback row holder's description, time and reply text views, its picture container and
 * its three picture slots to views found by id, and releases them in unbind. A lookup throws when
 * an id is missing or the view has another type, so the layout must contain all seven ids.
 */
package com.pririnor.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class FeedbackAdapter$FeedbackViewHolder_ViewBinding implements Unbinder {
  private FeedbackAdapter.FeedbackViewHolder target;

  public FeedbackAdapter$FeedbackViewHolder_ViewBinding(FeedbackAdapter.FeedbackViewHolder target,
      View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.Description, "field 'description'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.Time, "field 'time'", TextView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.Reply, "field 'reply'", TextView.class);
    target.picLLayout = Utils.findRequiredViewAsType(source, R.id.PicLLayout, "field 'picLLayout'", LinearLayout.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.Pic1, "field 'pic1'", ImageView.class);
    target.pic2 = Utils.findRequiredViewAsType(source, R.id.Pic2, "field 'pic2'", ImageView.class);
    target.pic3 = Utils.findRequiredViewAsType(source, R.id.Pic3, "field 'pic3'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedbackAdapter.FeedbackViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder stop referencing the row's views.
    target.description = null;
    target.time = null;
    target.reply = null;
    target.picLLayout = null;
    target.pic1 = null;
    target.pic2 = null;
    target.pic3 = null;
  }
}
