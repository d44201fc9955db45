package com.pririnor.news.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

/**
 * Binds InviteFriendsActivity's view fields and gives its six clickable views each their own
 * click listener. unbind undoes both.
 */
public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  private View backView;

  private View facebookView;

  private View whatsAppView;

  private View friendsDetailView;

  private View weekRankView;

  private View monthRankView;

  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
    target.award = Utils.findRequiredViewAsType(source, R.id.Award, "field 'award'", TextView.class);
    target.friendsNumber = Utils.findRequiredViewAsType(source, R.id.FriendsNumber, "field 'friendsNumber'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.Money, "field 'money'", TextView.class);
    target.weekRankTV = Utils.findRequiredViewAsType(source, R.id.WeekRankTV, "field 'weekRankTV'", TextView.class);
    target.weekRankIcon = Utils.findRequiredViewAsType(source, R.id.WeekRankIcon, "field 'weekRankIcon'", TextView.class);
    target.monthRankTV = Utils.findRequiredViewAsType(source, R.id.MonthRankTV, "field 'monthRankTV'", TextView.class);
    target.monthRankIcon = Utils.findRequiredViewAsType(source, R.id.MonthRankIcon, "field 'monthRankIcon'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.inviteWeb = Utils.findRequiredViewAsType(source, R.id.InviteWeb, "field 'inviteWeb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new InviteFriendsClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.FacebookLLayout, "field 'facebookLLayout' and method 'onClick'");
    target.facebookLLayout = Utils.castView(view, R.id.FacebookLLayout, "field 'facebookLLayout'", LinearLayout.class);
    facebookView = view;
    view.setOnClickListener(new InviteFriendsClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.WhatsApp, "field 'whatsApp' and method 'onClick'");
    target.whatsApp = Utils.castView(view, R.id.WhatsApp, "field 'whatsApp'", LinearLayout.class);
    whatsAppView = view;
    view.setOnClickListener(new InviteFriendsClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.FriendsDetail, "method 'onClick'");
    friendsDetailView = view;
    view.setOnClickListener(new InviteFriendsClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.WeekRank, "method 'onClick'");
    weekRankView = view;
    view.setOnClickListener(new InviteFriendsClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.MonthRank, "method 'onClick'");
    monthRankView = view;
    view.setOnClickListener(new InviteFriendsClickListener6(this, target));
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.award = null;
    target.friendsNumber = null;
    target.money = null;
    target.facebookLLayout = null;
    target.whatsApp = null;
    target.weekRankTV = null;
    target.weekRankIcon = null;
    target.monthRankTV = null;
    target.monthRankIcon = null;
    target.recyclerView = null;
    target.inviteWeb = null;

    backView.setOnClickListener(null);
    backView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    whatsAppView.setOnClickListener(null);
    whatsAppView = null;
    friendsDetailView.setOnClickListener(null);
    friendsDetailView = null;
    weekRankView.setOnClickListener(null);
    weekRankView = null;
    monthRankView.setOnClickListener(null);
    monthRankView = null;
  }
}
