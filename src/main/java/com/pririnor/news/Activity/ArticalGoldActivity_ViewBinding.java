/*
 * Wires ArticalGoldActivity's three text views and click targets for ButterKnife. The constructor
 * binds award, inviteFriend and quit and attaches listener objects to the invite, quit and cross
 * views. unbind nulls those fields, removes the listeners and refuses a second call.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class ArticalGoldActivity_ViewBinding implements Unbinder {
  private ArticalGoldActivity target;

  private View viewInviteFriend;

  private View viewQuit;

  private View viewCrossRlayout;

  public ArticalGoldActivity_ViewBinding(final ArticalGoldActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* calls throw, naming the quoted field, if the layout lacks that view id.
    target.award = Utils.findRequiredViewAsType(source, R.id.Award, "field 'award'", TextView.class);
    view = Utils.findRequiredView(source, R.id.InviteFriend, "field 'inviteFriend' and method 'onClick'");
    target.inviteFriend = Utils.castView(view, R.id.InviteFriend, "field 'inviteFriend'", TextView.class);
    viewInviteFriend = view;
    view.setOnClickListener(new ArticalGoldFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.Quit, "field 'quit' and method 'onClick'");
    target.quit = Utils.castView(view, R.id.Quit, "field 'quit'", TextView.class);
    viewQuit = view;
    view.setOnClickListener(new ArticalGoldSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.CrossRlayout, "method 'onClick'");
    viewCrossRlayout = view;
    view.setOnClickListener(new ArticalGoldThirdClickListener(this, target));
  }

  @Override
  public void unbind() {
    ArticalGoldActivity target = this.target;
    // A null target shows the bindings were already cleared, so repeating unbind fails instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.award = null;
    target.inviteFriend = null;
    target.quit = null;

    viewInviteFriend.setOnClickListener(null);
    viewInviteFriend = null;
    viewQuit.setOnClickListener(null);
    viewQuit = null;
    viewCrossRlayout.setOnClickListener(null);
    viewCrossRlayout = null;
  }
}
