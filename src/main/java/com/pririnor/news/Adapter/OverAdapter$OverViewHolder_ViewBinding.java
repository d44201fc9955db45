/*
 * Fills the eleven view fields of an OverAdapter.OverViewHolder from its row layout and sets them
 * all back to null on unbind. The constructor stores the holder and looks up every id under
 * source, throwing if one is missing or has another class; the quoted field name goes into that
 * error. unbind can run once, after which the holder reference is gone.
 */
package com.pririnor.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class OverAdapter$OverViewHolder_ViewBinding implements Unbinder {
  private OverAdapter.OverViewHolder target;

  public OverAdapter$OverViewHolder_ViewBinding(OverAdapter.OverViewHolder target, View source) {
    this.target = target;

    target.period = Utils.findRequiredViewAsType(source, R.id.Period, "field 'period'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.Count, "field 'count'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.TotalCount, "field 'totalCount'", TextView.class);
    target.myNumber = Utils.findRequiredViewAsType(source, R.id.MyNumber, "field 'myNumber'", TextView.class);
    target.prizeNum = Utils.findRequiredViewAsType(source, R.id.PrizeNum, "field 'prizeNum'", TextView.class);
    target.calDetail = Utils.findRequiredViewAsType(source, R.id.CalDetail, "field 'calDetail'", TextView.class);
    target.treasureIcon = Utils.findRequiredViewAsType(source, R.id.TreasureIcon, "field 'treasureIcon'", ImageView.class);
    target.getTreasure = Utils.findRequiredViewAsType(source, R.id.GetTreasure, "field 'getTreasure'", TextView.class);
    target.getDone = Utils.findRequiredViewAsType(source, R.id.GetDone, "field 'getDone'", TextView.class);
    // SuccessIcon is bound as a TextView, not an ImageView, so the layout must provide a TextView
    // or a subclass under that id.
    target.successIcon = Utils.findRequiredViewAsType(source, R.id.SuccessIcon, "field 'successIcon'", TextView.class);
  }

  @Override
  public void unbind() {
    OverAdapter.OverViewHolder target = this.target;
    // Reading into a local first lets the instance drop its reference before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.period = null;
    target.count = null;
    target.title = null;
    target.totalCount = null;
    target.myNumber = null;
    target.prizeNum = null;
    target.calDetail = null;
    target.treasureIcon = null;
    target.getTreasure = null;
    target.getDone = null;
    target.successIcon = null;
  }
}
