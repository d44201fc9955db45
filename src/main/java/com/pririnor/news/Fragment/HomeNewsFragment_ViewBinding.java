/*
 * Connects a HomeNewsFragment to its inflated layout. The constructor finds each required view by
 * id, stores four of them in the fragment's fields and attaches click listeners to four clickable
 * views, keeping those views in its own fields. unbind reverses all of this and can run only once.
 */
package com.pririnor.news.Fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class HomeNewsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private HomeNewsFragment target;
  
  private View viewActivityCenter;
  
  private View viewSearch;
  
  private View viewAddChannel;
  
  private View viewMessageLLayout;
  
  public HomeNewsFragment_ViewBinding(final HomeNewsFragment target, View source) {
    this.target = target;
    
    target.channelTab = Utils.findRequiredViewAsType(source, R.id.channelTab, "field 'channelTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.messageRed = Utils.findRequiredViewAsType(source, R.id.MessageRed, "field 'messageRed'", ImageView.class);
    View view;
    // ActivityCenter is both a bound field and a click target, so its view is looked up once and
    // then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.ActivityCenter, "field 'activityCenter' and method 'onClick'");
    target.activityCenter = Utils.castView(view, R.id.ActivityCenter, "field 'activityCenter'", ImageView.class);
    viewActivityCenter = view;
    // Each listener receives this binding and the target; the description strings name onClick as
    // the handler.
    view.setOnClickListener(new HomeNewsBindingClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.Search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new HomeNewsBindingClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.AddChannel, "method 'onClick'");
    viewAddChannel = view;
    view.setOnClickListener(new HomeNewsBindingClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.MessageLLayout, "method 'onClick'");
    viewMessageLLayout = view;
    view.setOnClickListener(new HomeNewsBindingClickListener4(this, target));
  }
  
  @Override
  public void unbind() {
    HomeNewsFragment target = this.target;
    // A second unbind throws instead of failing on fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.channelTab = null;
    target.viewPager = null;
    target.messageRed = null;
    target.activityCenter = null;
    
    // Listeners are removed before the view references are dropped, so the views no longer lead
    // back to the fragment.
    viewActivityCenter.setOnClickListener(null);
    viewActivityCenter = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewAddChannel.setOnClickListener(null);
    viewAddChannel = null;
    viewMessageLLayout.setOnClickListener(null);
    viewMessageLLayout = null;
  }
}
