/*
 * Fills the name, delete-icon and hot-icon fields of a ManageChannelAdapter.MyChannelViewHolder
 * from a channel row layout and nulls them on unbind. A missing or mistyped view fails its lookup
 * with an exception, and unbind can succeed only once per instance.
 */
package com.pririnor.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class ManageChannelAdapter$MyChannelViewHolder_ViewBinding implements Unbinder {
  private ManageChannelAdapter.MyChannelViewHolder target;

  public ManageChannelAdapter$MyChannelViewHolder_ViewBinding(
      ManageChannelAdapter.MyChannelViewHolder target, View source) {
    this.target = target;

    target.myChannel = Utils.findRequiredViewAsType(source, R.id.myChannel, "field 'myChannel'", TextView.class);
    // The delete id is stored under deleteChannel, which the adapter shows or hides per channel.
    target.deleteChannel = Utils.findRequiredViewAsType(source, R.id.delete, "field 'deleteChannel'", ImageView.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.Hot, "field 'hot'", ImageView.class);
  }

  @Override
  public void unbind() {
    ManageChannelAdapter.MyChannelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myChannel = null;
    target.deleteChannel = null;
    target.hot = null;
  }
}
