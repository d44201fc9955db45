/*
 * Wires ArticalDetailActivity's views and clicks for ButterKnife. The constructor looks up the
 * WebView, the background image and the invite button in source, then attaches listener objects to
 * the invite, back and share-area views. unbind clears those fields and listeners.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;
import com.pririnor.news.View.BottomWebView;

public class ArticalDetailActivity_ViewBinding implements Unbinder {
  private ArticalDetailActivity target;

  private View viewBack;

  private View viewInviteFriend;

  private View viewRightContent;

  public ArticalDetailActivity_ViewBinding(final ArticalDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* calls throw, naming the quoted field, if the layout lacks that view id.
    target.articalContent = Utils.findRequiredViewAsType(source, R.id.ArticalContent, "field 'articalContent'", BottomWebView.class);
    target.tempBg = Utils.findRequiredViewAsType(source, R.id.TempBg, "field 'tempBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.InviteFriend, "field 'inviteFriend' and method 'onClick'");
    target.inviteFriend = Utils.castView(view, R.id.InviteFriend, "field 'inviteFriend'", ImageView.class);
    viewInviteFriend = view;
    view.setOnClickListener(new ArticalDetailFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new ArticalDetailSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.RightContent, "method 'onClick'");
    viewRightContent = view;
    view.setOnClickListener(new ArticalDetailThirdClickListener(this, target));
  }

  @Override
  public void unbind() {
    ArticalDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articalContent = null;
    target.tempBg = null;
    target.inviteFriend = null;

    viewInviteFriend.setOnClickListener(null);
    viewInviteFriend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRightContent.setOnClickListener(null);
    viewRightContent = null;
  }
}
