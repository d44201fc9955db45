/*
 * Connects the views of one inflated comment row to the fields of
 * AllCommentAdapter.RecordViewHolder and later releases them. The constructor looks up each view
 * by its id and stores it in the holder. unbind sets the same eight fields back to null and can
 * succeed only once per binding object.
 */
package com.pririnor.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;
import com.pririnor.news.View.CircleImageView;

public class AllCommentAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private AllCommentAdapter.RecordViewHolder target;

  /**
   * Each lookup is required: ButterKnife throws if the row has no view with that id or the view is
   * not of the given class, and it names the field in the message.
   */
  public AllCommentAdapter$RecordViewHolder_ViewBinding(AllCommentAdapter.RecordViewHolder target,
      View source) {
    this.target = target;

    target.photo = Utils.findRequiredViewAsType(source, R.id.Photo, "field 'photo'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.Name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.Time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.Content, "field 'content'", TextView.class);
    target.wImageLeft = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'wImageLeft'", ImageView.class);
    target.wImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'wImageRight'", ImageView.class);
    target.wImageMiddle = Utils.findRequiredViewAsType(source, R.id.image_middle, "field 'wImageMiddle'", ImageView.class);
    target.picLLayout = Utils.findRequiredViewAsType(source, R.id.PicLLayout, "field 'picLLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllCommentAdapter.RecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any second unbind call fail at the check above.
    this.target = null;

    target.photo = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.wImageLeft = null;
    target.wImageRight = null;
    target.wImageMiddle = null;
    target.picLLayout = null;
  }
}
