/*
 * Fills the three view fields of a ManageChannelAdapter.AllChannelViewHolder from an all-channel
 * row layout and clears them again on unbind. Each lookup throws if its id is missing or of the
 * wrong class, and unbind throws when the fields were already cleared.
 */
package com.pririnor.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class ManageChannelAdapter$AllChannelViewHolder_ViewBinding implements Unbinder {
  private ManageChannelAdapter.AllChannelViewHolder target;

  public ManageChannelAdapter$AllChannelViewHolder_ViewBinding(
      ManageChannelAdapter.AllChannelViewHolder target, View source) {
    this.target = target;

    target.allChannel = Utils.findRequiredViewAsType(source, R.id.allChannel, "field 'allChannel'", TextView.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.Hot, "field 'hot'", ImageView.class);
    // The AddIcon id is stored in the field named addChannel, so the id and field names differ
    // here.
    target.addChannel = Utils.findRequiredViewAsType(source, R.id.AddIcon, "field 'addChannel'", ImageView.class);
  }

  @Override
  public void unbind() {
    ManageChannelAdapter.AllChannelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allChannel = null;
    target.hot = null;
    target.addChannel = null;
  }
}
