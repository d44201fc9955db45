/*
 * Binds a text-only row's title, news_content, author and time views onto a TextViewHolder. No
 * image is looked up, matching the holder's lack of image references.
 */
package com.pririnor.news.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class ArticleAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.TextViewHolder target;

  public ArticleAdapter$TextViewHolder_ViewBinding(ArticleAdapter.TextViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'title'", TextView.class);
    // news_content is the view that receives the article description when the adapter binds this
    // row.
    target.newsContent = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'newsContent'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.Author, "field 'author'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.Time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleAdapter.TextViewHolder target = this.target;
    // Only the first unbind finds a target, because it nulls this.target before the four fields; a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.newsContent = null;
    target.author = null;
    target.time = null;
  }
}
