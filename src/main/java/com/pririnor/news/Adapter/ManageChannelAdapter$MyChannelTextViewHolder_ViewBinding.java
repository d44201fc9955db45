/*
 * Fills the two text fields of a ManageChannelAdapter.MyChannelTextViewHolder from the header row
 * layout. On unbind it drops the holder and nulls both fields. Lookups throw when an id is missing
 * or is not a TextView, and a repeated unbind throws too.
 */
package com.pririnor.news.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class ManageChannelAdapter$MyChannelTextViewHolder_ViewBinding implements Unbinder {
  private ManageChannelAdapter.MyChannelTextViewHolder target;

  public ManageChannelAdapter$MyChannelTextViewHolder_ViewBinding(
      ManageChannelAdapter.MyChannelTextViewHolder target, View source) {
    this.target = target;

    target.dragText = Utils.findRequiredViewAsType(source, R.id.drag_text, "field 'dragText'", TextView.class);
    target.manageChannel = Utils.findRequiredViewAsType(source, R.id.manageChannel, "field 'manageChannel'", TextView.class);
  }

  @Override
  public void unbind() {
    ManageChannelAdapter.MyChannelTextViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dragText = null;
    target.manageChannel = null;
  }
}
