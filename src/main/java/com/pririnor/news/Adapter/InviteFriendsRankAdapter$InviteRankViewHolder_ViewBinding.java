/*
 * Connects the rank, name, friend count and money text views of a ranking row holder to views
 * found by id, and releases them in unbind.
 */
package com.pririnor.news.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class InviteFriendsRankAdapter$InviteRankViewHolder_ViewBinding implements Unbinder {
  private InviteFriendsRankAdapter.InviteRankViewHolder target;

  public InviteFriendsRankAdapter$InviteRankViewHolder_ViewBinding(
      InviteFriendsRankAdapter.InviteRankViewHolder target, View source) {
    this.target = target;

    target.rank = Utils.findRequiredViewAsType(source, R.id.Rank, "field 'rank'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.Name, "field 'name'", TextView.class);
    // FriendsNumber and Money are looked up only by this holder, so the ranking layout must
    // contain them or construction throws.
    target.friendsNumber = Utils.findRequiredViewAsType(source, R.id.FriendsNumber, "field 'friendsNumber'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.Money, "field 'money'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteFriendsRankAdapter.InviteRankViewHolder target = this.target;
    // A second unbind sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rank = null;
    target.name = null;
    target.friendsNumber = null;
    target.money = null;
  }
}
