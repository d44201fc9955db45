/*
 * Wires MineFragment's view fields and its single click handler to the views of the inflated
 * layout, and undoes that wiring in unbind. The constructor looks up each view by id and assigns
 * it, cast to the field's type, to the fragment. It gives each of the twelve clickable views a
 * debouncing listener that forwards to target.onEvent(View), so every tap reaches the fragment's
 * one switch. Name, Quit and Photo are both fields and clickable, so each is looked up once and
 * used for both. Every clickable view is also kept here so unbind can remove its listener.
 */
package com.pririnor.news.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.pririnor.news.R;
import com.pririnor.news.View.CircleImageView;
import com.pririnor.news.View.RecyclerViewBanner;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null and uses that to refuse a second call.
   */
  private MineFragment target;

  /**
   * The clickable views are stored only so unbind can later detach their listeners.
   */
  private View viewName;

  private View viewQuit;

  private View viewPhoto;

  private View viewMyIncome;

  private View viewIncomRanking;

  private View viewExchangeCash;

  private View viewPrivateProtocol;

  private View viewInviteFriend;

  private View viewExchangeGold;

  private View viewPhoneRlayout;

  private View viewTempLogin;

  private View viewMessage;

  /**
   * Required lookups fail with the given description when the layout lacks the id. The same view
   * object is then both cast into a fragment field and given a listener.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Name, "field 'name' and method 'onEvent'");
    target.name = Utils.castView(view, R.id.Name, "field 'name'", TextView.class);
    viewName = view;
    // The debouncing listener drops clicks that follow too quickly on the previous one, so a
    // double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvent(p0);
      }
    });
    // Views without a click handler are only found and cast, and nothing here keeps them.
    target.balance = Utils.findRequiredViewAsType(source, R.id.Balance, "field 'balance'", TextView.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.Gold, "field 'gold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Quit, "field 'quit' and method 'onEvent'");
    target.quit = Utils.castView(view, R.id.Quit, "field 'quit'", TextView.class);
    viewQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvent(p0);
      }
    });
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.messageRed = Utils.findRequiredViewAsType(source, R.id.MessageRed, "field 'messageRed'", ImageView.class);
    target.recyclerViewBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'recyclerViewBanner'", RecyclerViewBanner.class);
    view = Utils.findRequiredView(source, R.id.Photo, "field 'photo' and method 'onEvent'");
    target.photo = Utils.castView(view, R.id.Photo, "field 'photo'", CircleImageView.class);
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvent(p0);
      }
    });
    // These ids only forward clicks and have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.MyIncome, "method 'onEvent'");
    viewMyIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.IncomRanking, "method 'onEvent'");
    viewIncomRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ExchangeCash, "method 'onEvent'");
    viewExchangeCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.PrivateProtocol, "method 'onEvent'");
    viewPrivateProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.InviteFriend, "method 'onEvent'");
    viewInviteFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ExchangeGold, "method 'onEvent'");
    viewExchangeGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.PhoneRlayout, "method 'onEvent'");
    viewPhoneRlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Message, "method 'onEvent'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TempLogin, "method 'onEvent'");
    viewTempLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvent(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields and detaches every listener so the old view hierarchy is no
   * longer referenced.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.balance = null;
    target.gold = null;
    target.quit = null;
    target.adView = null;
    target.messageRed = null;
    target.recyclerViewBanner = null;
    target.photo = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment.
    viewName.setOnClickListener(null);
    viewName = null;
    viewQuit.setOnClickListener(null);
    viewQuit = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewMyIncome.setOnClickListener(null);
    viewMyIncome = null;
    viewIncomRanking.setOnClickListener(null);
    viewIncomRanking = null;
    viewExchangeCash.setOnClickListener(null);
    viewExchangeCash = null;
    viewPrivateProtocol.setOnClickListener(null);
    viewPrivateProtocol = null;
    viewInviteFriend.setOnClickListener(null);
    viewInviteFriend = null;
    viewExchangeGold.setOnClickListener(null);
    viewExchangeGold = null;
    viewPhoneRlayout.setOnClickListener(null);
    viewPhoneRlayout = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewTempLogin.setOnClickListener(null);
    viewTempLogin = null;
  }
}
