/*
 * ButterKnife binding for ProcessAdapter.ProcessViewHolder. The constructor finds each annotated
 * view in the row by id and assigns it to the holder's field, and unbind clears those fields
 * again. Construct once, then unbind at most once; a second unbind throws IllegalStateException.
 */
package com.pririnor.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class ProcessAdapter$ProcessViewHolder_ViewBinding implements Unbinder {
  private ProcessAdapter.ProcessViewHolder target;

  public ProcessAdapter$ProcessViewHolder_ViewBinding(ProcessAdapter.ProcessViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or the view is not of the
    // given class. The quoted field name appears in that error.
    target.period = Utils.findRequiredViewAsType(source, R.id.Period, "field 'period'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.Count, "field 'count'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.TotalCount, "field 'totalCount'", TextView.class);
    target.myNumber = Utils.findRequiredViewAsType(source, R.id.MyNumber, "field 'myNumber'", TextView.class);
    target.prizeNum = Utils.findRequiredViewAsType(source, R.id.PrizeNum, "field 'prizeNum'", TextView.class);
    target.calDetail = Utils.findRequiredViewAsType(source, R.id.CalDetail, "field 'calDetail'", TextView.class);
    target.treasureIcon = Utils.findRequiredViewAsType(source, R.id.TreasureIcon, "field 'treasureIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProcessAdapter.ProcessViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeated unbind trip the check
    // above.
    this.target = null;

    target.period = null;
    target.count = null;
    target.title = null;
    target.totalCount = null;
    target.myNumber = null;
    target.prizeNum = null;
    target.calDetail = null;
    target.treasureIcon = null;
  }
}
