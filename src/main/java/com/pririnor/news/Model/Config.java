/*
 * Holds eighteen String settings as a Serializable bean, each with one getter and one setter that
 * read or write the field unchanged. No field is parsed or checked here, so callers decide what
 * values count as set, and every field is null until assigned.
 */
package com.pririnor.news.Model;

import java.io.Serializable;

public class Config implements Serializable {

    /**
     * The short-named fields are stored and returned as given; nothing in this class ties them to
     * one another or gives them defaults.
     */
    private String aa;
    private String au;
    private String guide_mage;
    /**
     * These flag-like values are Strings, not booleans, so a check must compare text, and a null
     * field must be handled before calling equals on it.
     */
    private String is_ad_guide;
    private String is_perfect;
    private String la;
    private String le;
    private String ll;
    private String lp;
    private String ls;
    /**
     * Fields with these same names also exist in IfLogin and Login, but each instance holds only
     * what was set on it; nothing here keeps them in step.
     */
    private String newbie_task_reward;
    private String personal_url;
    private String wa;
    private String wi;
    private String wm;
    private String wn;
    private String wr;
    private String wu;

    public String getAa() {
        return this.aa;
    }

    public String getAu() {
        return this.au;
    }

    public String getGuide_mage() {
        return this.guide_mage;
    }

    public String getIs_ad_guide() {
        return this.is_ad_guide;
    }

    public String getIs_perfect() {
        return this.is_perfect;
    }

    public String getLa() {
        return this.la;
    }

    public String getLe() {
        return this.le;
    }

    public String getLl() {
        return this.ll;
    }

    public String getLp() {
        return this.lp;
    }

    public String getLs() {
        return this.ls;
    }

    public String getNewbie_task_reward() {
        return this.newbie_task_reward;
    }

    public String getPersonal_url() {
        return this.personal_url;
    }

    public String getWa() {
        return this.wa;
    }

    public String getWi() {
        return this.wi;
    }

    public String getWm() {
        return this.wm;
    }

    public String getWn() {
        return this.wn;
    }

    public String getWr() {
        return this.wr;
    }

    public String getWu() {
        return this.wu;
    }

    public void setAa(String aa) {
        this.aa = aa;
    }

    public void setAu(String au) {
        this.au = au;
    }

    public void setGuide_mage(String guide_mage) {
        this.guide_mage = guide_mage;
    }

    public void setIs_ad_guide(String is_ad_guide) {
        this.is_ad_guide = is_ad_guide;
    }

    public void setIs_perfect(String is_perfect) {
        this.is_perfect = is_perfect;
    }

    public void setLa(String la) {
        this.la = la;
    }

    public void setLe(String le) {
        this.le = le;
    }

    public void setLl(String ll) {
        this.ll = ll;
    }

    public void setLp(String lp) {
        this.lp = lp;
    }

    public void setLs(String ls) {
        this.ls = ls;
    }

    public void setNewbie_task_reward(String newbie_task_reward) {
        this.newbie_task_reward = newbie_task_reward;
    }

    public void setPersonal_url(String personal_url) {
        this.personal_url = personal_url;
    }

    public void setWa(String wa) {
        this.wa = wa;
    }

    public void setWi(String wi) {
        this.wi = wi;
    }

    public void setWm(String wm) {
        this.wm = wm;
    }

    public void setWn(String wn) {
        this.wn = wn;
    }

    public void setWr(String wr) {
        this.wr = wr;
    }

    public void setWu(String wu) {
        this.wu = wu;
    }
}
