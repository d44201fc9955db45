/*
 * Connects the views of one announcement row to the fields of AnnouncementAdapter.LatestViewHolder
 * and clears them again in unbind.
 */
package com.pririnor.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class AnnouncementAdapter$LatestViewHolder_ViewBinding implements Unbinder {
  private AnnouncementAdapter.LatestViewHolder target;

  /**
   * Each lookup is required: ButterKnife throws if the row lacks the id or the view has another
   * class, and it names the field in the message, so the row must contain all seven views.
   */
  public AnnouncementAdapter$LatestViewHolder_ViewBinding(AnnouncementAdapter.LatestViewHolder target,
      View source) {
    this.target = target;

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
    // The target is read and cleared before the fields are nulled. A second call therefore finds
    // null and throws instead of touching the holder again.
    AnnouncementAdapter.LatestViewHolder target = this.target;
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
