/*
 * Binds the Pic view both as the pic field and as the tap target, which goes through a
 * ScanPictureClickListener; unbind clears both.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class ScanPictureActivity_ViewBinding implements Unbinder {
  private ScanPictureActivity target;

  private View picView;

  public ScanPictureActivity_ViewBinding(final ScanPictureActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and castView checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.Pic, "field 'pic' and method 'onClick'");
    target.pic = Utils.castView(view, R.id.Pic, "field 'pic'", ImageView.class);
    picView = view;
    view.setOnClickListener(new ScanPictureClickListener(this, target));
  }

  @Override
  public void unbind() {
    ScanPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;

    picView.setOnClickListener(null);
    picView = null;
  }
}
