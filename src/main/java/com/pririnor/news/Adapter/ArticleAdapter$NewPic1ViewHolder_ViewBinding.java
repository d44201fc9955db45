/*
 * Fills a NewPic1ViewHolder's five view fields from its row view: title, the news_src image,
 * author, time and comment count. unbind drops all five references so the holder no longer keeps
 * the views.
 */
package com.pririnor.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class ArticleAdapter$NewPic1ViewHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.NewPic1ViewHolder target;

  public ArticleAdapter$NewPic1ViewHolder_ViewBinding(ArticleAdapter.NewPic1ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'title'", TextView.class);
    // news_src is looked up as an ImageView, so any other view type under this id fails the
    // lookup.
    target.wNews_src = Utils.findRequiredViewAsType(source, R.id.news_src, "field 'wNews_src'", ImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.Author, "field 'author'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.Time, "field 'time'", TextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.CommentNum, "field 'commentNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleAdapter.NewPic1ViewHolder target = this.target;
    // target is read and nulled before the fields, so only the first unbind succeeds and later
    // calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.wNews_src = null;
    target.author = null;
    target.time = null;
    target.commentNum = null;
  }
}
