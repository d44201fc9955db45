/*
 * Links MyCommentActivity's eight view fields and its two click targets to a view tree, and undoes
 * that link. The constructor looks up each id in source, and every lookup is required, so a
 * missing id or a wrong view type fails at construction. OK is both the ok field and a click
 * source, while Back only receives a listener. unbind can run once: it nulls the fields, clears
 * both listeners and throws IllegalStateException on a second call.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  /**
   * Held so unbind can remove the listener even after target.ok has been set to null.
   */
  private View viewOk;

  private View viewBack;

  public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.picCount = Utils.findRequiredViewAsType(source, R.id.PicCount, "field 'picCount'", TextView.class);
    target.treasureIcon = Utils.findRequiredViewAsType(source, R.id.TreasureIcon, "field 'treasureIcon'", ImageView.class);
    target.treasureTitle = Utils.findRequiredViewAsType(source, R.id.TreasureTitle, "field 'treasureTitle'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.Description, "field 'description'", EditText.class);
    view = Utils.findRequiredView(source, R.id.OK, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.OK, "field 'ok'", Button.class);
    viewOk = view;
    // The listener receives this binding and the activity, so a click reaches the activity's
    // onClick handler.
    view.setOnClickListener(new CommentBindClickListenerOne(this, target));
    target.contentCount = Utils.findRequiredViewAsType(source, R.id.ContentCount, "field 'contentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new CommentBindClickListenerTwo(this, target));
  }

  @Override
  public void unbind() {
    MyCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the check above instead of reaching
    // null views.
    this.target = null;

    target.title = null;
    target.gridView = null;
    target.picCount = null;
    target.treasureIcon = null;
    target.treasureTitle = null;
    target.description = null;
    target.ok = null;
    target.contentCount = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
