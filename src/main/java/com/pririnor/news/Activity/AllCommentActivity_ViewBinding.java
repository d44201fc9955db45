/*
 * Binds the title, list and refresh views into AllCommentActivity, and attaches an
 * AllCommentClickListener to the Back view. unbind clears those fields, detaches the click
 * listener, and throws if it is called a second time.
 */
package com.pririnor.news.Activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class AllCommentActivity_ViewBinding implements Unbinder {
  private AllCommentActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View backView;

  public AllCommentActivity_ViewBinding(final AllCommentActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // A required lookup, so a layout without a Back view fails during binding rather than later on
    // a click.
    view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new AllCommentClickListener(this, target));
  }

  @Override
  public void unbind() {
    AllCommentActivity target = this.target;
    // The target is nulled on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
