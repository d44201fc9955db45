/*
 * Holds a set of account amounts as text together with a list of Banners, readable and writable
 * only through its paired getters and setters. Nothing is computed or checked here: each setter
 * stores its argument unchanged and each getter returns the stored value, so a field never set
 * reads as null. The class is Serializable, which only works for a non-null banners list when its
 * elements are Serializable too.
 */
package com.pririnor.news.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class MyIncome implements Serializable {
    /**
     * Every amount is kept as a String rather than a number, so callers that do arithmetic or
     * comparisons must parse it and handle null or non-numeric text themselves.
     */
    private String balance;
    private String gold;
    private String total_income;
    private String frozen_balance;
    private String inviter_bonus;
    private String total_balance;
    private String yesterday;
    private String award;
    private String change_balance;
    private String activity_balance;
    private ArrayList<Banners> banners;

    public String getActivity_balance() {
        return activity_balance;
    }

    public String getAward() {
        return award;
    }

    public String getBalance() {
        return balance;
    }

    public ArrayList<Banners> getBanners() {
        return banners;
    }

    public String getChange_balance() {
        return change_balance;
    }

    public String getFrozen_balance() {
        return frozen_balance;
    }

    public String getGold() {
        return gold;
    }

    public String getInviter_bonus() {
        return inviter_bonus;
    }

    public String getTotal_balance() {
        return total_balance;
    }

    public String getTotal_income() {
        return total_income;
    }

    public String getYesterday() {
        return yesterday;
    }

    public void setActivity_balance(String activity_balance) {
        this.activity_balance = activity_balance;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getBanners.
     */
    public void setBanners(ArrayList<Banners> banners) {
        this.banners = banners;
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

    public void setInviter_bonus(String inviter_bonus) {
        this.inviter_bonus = inviter_bonus;
    }

    public void setTotal_balance(String total_balance) {
        this.total_balance = total_balance;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public void setYesterday(String yesterday) {
        this.yesterday = yesterday;
    }
}
