/*
 * Wires the four text views of a detail row holder to the views found by id in the row layout, and
 * clears them again in unbind. The constructor fills the holder's fields, and unbind may run only
 * once per binding.
 */
package com.pririnor.news.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class DetailAdapter$AdvertiseViewHolder_ViewBinding implements Unbinder {
  private DetailAdapter.AdvertiseViewHolder target;

  public DetailAdapter$AdvertiseViewHolder_ViewBinding(DetailAdapter.AdvertiseViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view found is
    // not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.Name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.Money, "field 'money'", TextView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.Rank, "field 'rank'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.Time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailAdapter.AdvertiseViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.money = null;
    target.rank = null;
    target.time = null;
  }
}
