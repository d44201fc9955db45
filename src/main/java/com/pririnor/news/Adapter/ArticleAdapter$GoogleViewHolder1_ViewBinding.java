/*
 * Looks up the view with id adView in a GoogleViewHolder1 row and stores it in wAdView. unbind
 * nulls that field, and a second call throws IllegalStateException because target was cleared on
 * the first.
 */
package com.pririnor.news.Adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.pririnor.news.R;

public class ArticleAdapter$GoogleViewHolder1_ViewBinding implements Unbinder {
  private ArticleAdapter.GoogleViewHolder1 target;

  public ArticleAdapter$GoogleViewHolder1_ViewBinding(ArticleAdapter.GoogleViewHolder1 target,
      View source) {
    this.target = target;

    target.wAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'wAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    ArticleAdapter.GoogleViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wAdView = null;
  }
}
