/*
 * ButterKnife binding for WaitingAdapter.WaitingViewHolder. The constructor finds each annotated
 * view by id in the row and assigns it to the holder, and unbind nulls them again. Unlike the
 * ProcessAdapter binding there is no calDetail view. unbind may run only once.
 */
package com.pririnor.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class WaitingAdapter$WaitingViewHolder_ViewBinding implements Unbinder {
  private WaitingAdapter.WaitingViewHolder target;

  public WaitingAdapter$WaitingViewHolder_ViewBinding(WaitingAdapter.WaitingViewHolder target,
      View source) {
    this.target = target;

    // Fails if the id is missing from item_waiting or the view is of another class, naming the
    // quoted field in the error.
    target.period = Utils.findRequiredViewAsType(source, R.id.Period, "field 'period'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.Count, "field 'count'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.TotalCount, "field 'totalCount'", TextView.class);
    target.myNumber = Utils.findRequiredViewAsType(source, R.id.MyNumber, "field 'myNumber'", TextView.class);
    target.prizeNum = Utils.findRequiredViewAsType(source, R.id.PrizeNum, "field 'prizeNum'", TextView.class);
    target.treasureIcon = Utils.findRequiredViewAsType(source, R.id.TreasureIcon, "field 'treasureIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    WaitingAdapter.WaitingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw IllegalStateException at the check
    // above.
    this.target = null;

    target.period = null;
    target.count = null;
    target.title = null;
    target.totalCount = null;
    target.myNumber = null;
    target.prizeNum = null;
    target.treasureIcon = null;
  }
}
