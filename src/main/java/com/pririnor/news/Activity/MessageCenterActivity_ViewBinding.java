/*
 * Links MessageCenterActivity's view fields and its two click targets to a view tree, and undoes
 * that link. The constructor looks up each id in source, and every lookup is required, so a
 * missing id or a wrong view type fails at construction. The RightContent view serves as both a
 * field and a click source. unbind clears the fields and both listeners and can run once; a second
 * call throws IllegalStateException.
 */
package com.pririnor.news.Activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field has been set to
   * null.
   */
  private View viewRightContent;

  private View viewBack;

  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.RightContent, "field 'rightContent' and method 'onClick'");
    target.rightContent = Utils.castView(view, R.id.RightContent, "field 'rightContent'", TextView.class);
    viewRightContent = view;
    view.setOnClickListener(new MessageCenterFirstClickListener(this, target));
    target.channelTab = Utils.findRequiredViewAsType(source, R.id.channelTab, "field 'channelTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new MessageCenterSecondClickListener(this, target));
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightContent = null;
    target.channelTab = null;
    target.viewPager = null;

    viewRightContent.setOnClickListener(null);
    viewRightContent = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
