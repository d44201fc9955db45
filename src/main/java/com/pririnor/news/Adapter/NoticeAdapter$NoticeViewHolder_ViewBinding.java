/*
 * Fills the time, title, title-icon, content and detail fields of a NoticeAdapter.NoticeViewHolder
 * from one notice row, and nulls them all on unbind. Each lookup throws if its id is absent or of
 * another class. Once unbind has run, a second call throws instead of clearing again.
 */
package com.pririnor.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class NoticeAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.NoticeViewHolder target;

  public NoticeAdapter$NoticeViewHolder_ViewBinding(NoticeAdapter.NoticeViewHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.Time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    target.titleIcon = Utils.findRequiredViewAsType(source, R.id.TitleIcon, "field 'titleIcon'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.Content, "field 'content'", TextView.class);
    // Detail is looked up as a RelativeLayout, so the layout must use that class or a subclass for
    // this id.
    target.detail = Utils.findRequiredViewAsType(source, R.id.Detail, "field 'detail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NoticeAdapter.NoticeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.title = null;
    target.titleIcon = null;
    target.content = null;
    target.detail = null;
  }
}
