/*
 * Connects an AdvertiseViewHolder to the views of its row. The constructor looks up the title,
 * left image, author and time views in the row view and stores them on the holder, and unbind
 * releases them by nulling every field it set.
 */
package com.pririnor.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class ArticleAdapter$AdvertiseViewHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.AdvertiseViewHolder target;

  public ArticleAdapter$AdvertiseViewHolder_ViewBinding(ArticleAdapter.AdvertiseViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the row has no view with that id or the view has another type,
    // and the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'title'", TextView.class);
    target.wImageLef = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'wImageLef'", ImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.Author, "field 'author'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.Time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleAdapter.AdvertiseViewHolder target = this.target;
    // Clearing target before the fields means a second unbind fails here instead of touching a
    // holder already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.wImageLef = null;
    target.author = null;
    target.time = null;
  }
}
