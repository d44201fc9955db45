/*
 * Connects a LatestAdapter.LatestViewHolder to the views inside one item layout. The constructor
 * looks up each id under source and stores the view in the matching holder field, and unbind later
 * sets those fields back to null. The instance keeps the holder until unbind, which can run only
 * once.
 */
package com.pririnor.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class LatestAdapter$LatestViewHolder_ViewBinding implements Unbinder {
  private LatestAdapter.LatestViewHolder target;

  public LatestAdapter$LatestViewHolder_ViewBinding(LatestAdapter.LatestViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.period = Utils.findRequiredViewAsType(source, R.id.Period, "field 'period'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.Count, "field 'count'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.Mobile, "field 'mobile'", TextView.class);
    target.prizeNum = Utils.findRequiredViewAsType(source, R.id.PrizeNum, "field 'prizeNum'", TextView.class);
    target.calDetail = Utils.findRequiredViewAsType(source, R.id.CalDetail, "field 'calDetail'", TextView.class);
    target.treasureIcon = Utils.findRequiredViewAsType(source, R.id.TreasureIcon, "field 'treasureIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    LatestAdapter.LatestViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.period = null;
    target.title = null;
    target.count = null;
    target.mobile = null;
    target.prizeNum = null;
    target.calDetail = null;
    target.treasureIcon = null;
  }
}
