/*
 * Bundles an account snapshot of several balance and rate figures, profile text, a show-ads flag
 * and a list of RedeemRange entries into a Serializable bean. Every accessor reads or writes one
 * field directly, with no validation and no derived values, so total_balance is never recomputed
 * from balance or frozen_balance here; it only holds what was set. Fields start as null, or false
 * for the flag, until a setter runs.
 */
package com.pririnor.news.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class BalanceResult implements Serializable {
    /**
     * All money, rate and fee figures are Strings, so comparisons or sums need parsing first;
     * comparing "100.00" and "99.50" as strings puts "100.00" first, the reverse of their numeric
     * order.
     */
    private String activity_balance;
    private String activity_balance_rate;
    private String avatar;
    private String balance;
    private String change_balance;
    private String frozen_balance;
    private String gold;
    private String id;
    /**
     * A primitive boolean, so it reads false until set; its getter follows the is-prefix bean
     * convention as isIf_show_ads rather than getIf_show_ads.
     */
    private boolean if_show_ads;
    private String inviter_award;
    private String mobile;
    private String nickname;
    private String rate;
    /**
     * Stores the caller's list reference as given; it is null until set and shared with whoever
     * passed or fetched it.
     */
    private ArrayList<RedeemRange> redeem_range;
    private String service_fee;
    private String total_balance;
    private String username;

    public String getActivity_balance() {
        return this.activity_balance;
    }

    public String getActivity_balance_rate() {
        return this.activity_balance_rate;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getBalance() {
        return this.balance;
    }

    public String getChange_balance() {
        return this.change_balance;
    }

    public String getFrozen_balance() {
        return this.frozen_balance;
    }

    public String getGold() {
        return this.gold;
    }

    public String getId() {
        return this.id;
    }

    public String getInviter_award() {
        return this.inviter_award;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getRate() {
        return this.rate;
    }

    public ArrayList<RedeemRange> getRedeem_range() {
        return this.redeem_range;
    }

    public String getService_fee() {
        return this.service_fee;
    }

    public String getTotal_balance() {
        return this.total_balance;
    }

    public String getUsername() {
        return this.username;
    }

    public boolean isIf_show_ads() {
        return this.if_show_ads;
    }

    public void setActivity_balance(String activity_balance) {
        this.activity_balance = activity_balance;
    }

    public void setActivity_balance_rate(String activity_balance_rate) {
        this.activity_balance_rate = activity_balance_rate;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setChange_balance(String change_balance) {
        this.change_balance = change_balance;
    }

    public void setFrozen_balance(String frozen_balance) {
        this.frozen_balance = frozen_balance;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIf_show_ads(boolean if_show_ads) {
        this.if_show_ads = if_show_ads;
    }

    public void setInviter_award(String inviter_award) {
        this.inviter_award = inviter_award;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRedeem_range(ArrayList<RedeemRange> redeem_range) {
        this.redeem_range = redeem_range;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    public void setTotal_balance(String total_balance) {
        this.total_balance = total_balance;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
