/*
 * Looks up seven views in a three-image row and stores them on a NewPic3ViewHolder: the title, the
 * left, right and middle images, author, time and comment count. unbind nulls the same seven
 * fields.
 */
package com.pririnor.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class ArticleAdapter$NewPic3ViewHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.NewPic3ViewHolder target;

  public ArticleAdapter$NewPic3ViewHolder_ViewBinding(ArticleAdapter.NewPic3ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'title'", TextView.class);
    // The three image ids are looked up separately, so a layout missing any one of them fails
    // construction, and the error names that field.
    target.wImageLeft = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'wImageLeft'", ImageView.class);
    target.wImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'wImageRight'", ImageView.class);
    target.wImageMiddle = Utils.findRequiredViewAsType(source, R.id.image_middle, "field 'wImageMiddle'", ImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.Author, "field 'author'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.Time, "field 'time'", TextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.CommentNum, "field 'commentNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleAdapter.NewPic3ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first turns any second unbind into an IllegalStateException rather than
    // a repeat of the clearing.
    this.target = null;

    target.title = null;
    target.wImageLeft = null;
    target.wImageRight = null;
    target.wImageMiddle = null;
    target.author = null;
    target.time = null;
    target.commentNum = null;
  }
}
