/*
 * Binds the GoldNum TextView into the popup activity's field, and clears that field on unbind,
 * which throws if called a second time.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class ArticleGold2Activity_ViewBinding implements Unbinder {
  private ArticleGold2Activity target;

  public ArticleGold2Activity_ViewBinding(ArticleGold2Activity target, View source) {
    this.target = target;

    target.goldNum = Utils.findRequiredViewAsType(source, R.id.GoldNum, "field 'goldNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleGold2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goldNum = null;
  }
}
