/*
 * Binds the views of a layout to a Mine2Fragment using ButterKnife: the constructor looks up each
 * required view by id under the given root, stores eight of them in the fragment's fields and
 * attaches a dedicated click listener to fifteen. Every clickable view is also kept in a field
 * here so that unbind can later detach its listener. The constructor must run once, and unbind at
 * most once afterwards; a second unbind throws.
 */
package com.pririnor.news.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;
import com.pririnor.news.View.CircleImageView;
import com.pririnor.news.View.RecyclerViewBanner;

/**
 * Implements Unbinder so the owner can release every reference taken in the constructor with one
 * unbind call.
 */
public class Mine2Fragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: it is non-null from construction until unbind clears it.
   */
  private Mine2Fragment target;

  /**
   * This and the fields below hold only the views that received a click listener, so unbind can
   * reach them after the fragment's own fields have been cleared.
   */
  private View viewName;

  private View viewBalance;

  private View viewQuit;

  private View viewPhoto;

  private View viewMyIncome;

  private View viewExchangeCash;

  private View viewInviteFriend;

  private View viewExchangeGold;

  private View viewPhoneRlayout;

  private View viewPrivateProtocol;

  private View viewTotalLLayout;

  private View viewGoldLLayout;

  private View viewActivityBalanceLLayout;

  private View viewAddValue;

  private View viewChangeBalanceLLayout;

  /**
   * Every lookup is required: if any id is missing from source, ButterKnife throws at that step,
   * and the fields assigned before it stay set on target.
   */
  public Mine2Fragment_ViewBinding(final Mine2Fragment target, View source) {
    this.target = target;

    View view;
    // The descriptive string only feeds the exception text; castView then checks that the found
    // view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.Name, "field 'name' and method 'onEvent'");
    target.name = Utils.castView(view, R.id.Name, "field 'name'", TextView.class);
    viewName = view;
    view.setOnClickListener(new Mine2FirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.Balance, "field 'balance' and method 'onEvent'");
    target.balance = Utils.castView(view, R.id.Balance, "field 'balance'", TextView.class);
    viewBalance = view;
    view.setOnClickListener(new Mine2EighthClickListener(this, target));
    // Views needing only a field and no listener use findRequiredViewAsType, which does the lookup
    // and cast in one call and keeps no copy here.
    target.gold = Utils.findRequiredViewAsType(source, R.id.Gold, "field 'gold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Quit, "field 'quit' and method 'onEvent'");
    target.quit = Utils.castView(view, R.id.Quit, "field 'quit'", TextView.class);
    viewQuit = view;
    view.setOnClickListener(new Mine2NinthClickListener(this, target));
    target.recyclerViewBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'recyclerViewBanner'", RecyclerViewBanner.class);
    view = Utils.findRequiredView(source, R.id.Photo, "field 'photo' and method 'onEvent'");
    target.photo = Utils.castView(view, R.id.Photo, "field 'photo'", CircleImageView.class);
    viewPhoto = view;
    view.setOnClickListener(new Mine2TenthClickListener(this, target));
    target.activityBalance = Utils.findRequiredViewAsType(source, R.id.ActivityBalance, "field 'activityBalance'", TextView.class);
    target.changeBalance = Utils.findRequiredViewAsType(source, R.id.ChangeBalance, "field 'changeBalance'", TextView.class);
    // Views bound only for clicks are not stored on target at all, so the field here is the sole
    // reference this binding holds.
    view = Utils.findRequiredView(source, R.id.MyIncome, "method 'onEvent'");
    viewMyIncome = view;
    view.setOnClickListener(new Mine2EleventhClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ExchangeCash, "method 'onEvent'");
    viewExchangeCash = view;
    view.setOnClickListener(new Mine2TwelfthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.PrivateProtocol, "method 'onEvent'");
    viewPrivateProtocol = view;
    view.setOnClickListener(new Mine2ThirteenthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.InviteFriend, "method 'onEvent'");
    viewInviteFriend = view;
    view.setOnClickListener(new Mine2FourteenthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ExchangeGold, "method 'onEvent'");
    viewExchangeGold = view;
    view.setOnClickListener(new Mine2FifteenthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.PhoneRlayout, "method 'onEvent'");
    viewPhoneRlayout = view;
    view.setOnClickListener(new Mine2SecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.AddValue, "method 'onEvent'");
    viewAddValue = view;
    view.setOnClickListener(new Mine2ThirdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.TotalLLayout, "method 'onEvent'");
    viewTotalLLayout = view;
    view.setOnClickListener(new Mine2FourthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.GoldLLayout, "method 'onEvent'");
    viewGoldLLayout = view;
    view.setOnClickListener(new Mine2FifthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ActivityBalanceLLayout, "method 'onEvent'");
    viewActivityBalanceLLayout = view;
    view.setOnClickListener(new Mine2SixthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ChangeBalanceLLayout, "method 'onEvent'");
    viewChangeBalanceLLayout = view;
    view.setOnClickListener(new Mine2SeventhClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before any other work, so a repeated
    // call finds null and fails fast instead of nulling views twice.
    Mine2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight fragment fields set in the constructor are cleared; click-only views were
    // never written to the fragment.
    target.name = null;
    target.balance = null;
    target.gold = null;
    target.quit = null;
    target.recyclerViewBanner = null;
    target.photo = null;
    target.activityBalance = null;
    target.changeBalance = null;

    // Each listener was built with this binding and the target, so removing it drops that
    // reference from the view before the binding's own field is nulled.
    viewName.setOnClickListener(null);
    viewName = null;
    viewBalance.setOnClickListener(null);
    viewBalance = null;
    viewQuit.setOnClickListener(null);
    viewQuit = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewMyIncome.setOnClickListener(null);
    viewMyIncome = null;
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
    viewAddValue.setOnClickListener(null);
    viewAddValue = null;
    viewTotalLLayout.setOnClickListener(null);
    viewTotalLLayout = null;
    viewGoldLLayout.setOnClickListener(null);
    viewGoldLLayout = null;
    viewActivityBalanceLLayout.setOnClickListener(null);
    viewActivityBalanceLLayout = null;
    viewChangeBalanceLLayout.setOnClickListener(null);
    viewChangeBalanceLLayout = null;
  }
}
