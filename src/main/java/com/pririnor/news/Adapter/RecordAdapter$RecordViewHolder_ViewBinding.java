/*
 * ButterKnife binding for RecordAdapter.RecordViewHolder. It finds the phone, count and time
 * TextViews by id in the row and assigns them to the holder. unbind nulls them and may run only
 * once; a second call throws IllegalStateException.
 */
package com.pririnor.news.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class RecordAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private RecordAdapter.RecordViewHolder target;

  public RecordAdapter$RecordViewHolder_ViewBinding(RecordAdapter.RecordViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here, with the quoted field name in the
    // message.
    target.phone = Utils.findRequiredViewAsType(source, R.id.Phone, "field 'phone'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.Count, "field 'count'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.Time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordAdapter.RecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.count = null;
    target.time = null;
  }
}
