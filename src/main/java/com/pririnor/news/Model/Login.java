/*
 * Gathers a token, user identity and profile fields, several balance figures, guide and reward
 * settings, and two state values into a Serializable bean. Every accessor reads or writes one
 * field directly; nothing is derived or validated. All values stay as Strings apart from isLogin,
 * a boolean, and isNewUser, an int, which read false and 0 until set.
 */
package com.pririnor.news.Model;

import java.io.Serializable;

public class Login implements Serializable {
    /**
     * Camel-case names here (activityBalance, changeBalance) differ from BalanceResult's
     * snake_case activity_balance and change_balance, so values moving between the two classes
     * must be copied field by field.
     */
    private String activityBalance;
    private String avatar;
    private String balance;
    private String changeBalance;
    private String gold;
    private String guide_mage;
    /**
     * Because the field is named isLogin, its accessors are isLogin() and setLogin(), so
     * bean-based tools see a property named login, not isLogin.
     */
    private boolean isLogin;
    /**
     * isNewUser is an int rather than a boolean, so callers compare it against specific numbers;
     * an unset value reads as 0.
     */
    private int isNewUser;
    private String is_ad_guide;
    private String is_perfect;
    private String mobile;
    private String newbie_task_reward;
    private String nickname;
    private String personal_url;
    private String popInfo;
    /**
     * token is stored and returned unchanged; nothing here expires or clears it, so an instance
     * keeps the old token until setToken overwrites it.
     */
    private String token;
    private String username;

    public String getActivityBalance() {
        return this.activityBalance;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getBalance() {
        return this.balance;
    }

    public String getChangeBalance() {
        return this.changeBalance;
    }

    public String getGold() {
        return this.gold;
    }

    public String getGuide_mage() {
        return this.guide_mage;
    }

    public int getIsNewUser() {
        return this.isNewUser;
    }

    public String getIs_ad_guide() {
        return this.is_ad_guide;
    }

    public String getIs_perfect() {
        return this.is_perfect;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNewbie_task_reward() {
        return this.newbie_task_reward;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getPersonal_url() {
        return this.personal_url;
    }

    public String getPopInfo() {
        return this.popInfo;
    }

    public String getToken() {
        return this.token;
    }

    public String getUsername() {
        return this.username;
    }

    public boolean isLogin() {
        return this.isLogin;
    }

    public void setActivityBalance(String activityBalance) {
        this.activityBalance = activityBalance;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setChangeBalance(String changeBalance) {
        this.changeBalance = changeBalance;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setGuide_mage(String guide_mage) {
        this.guide_mage = guide_mage;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setIs_ad_guide(String is_ad_guide) {
        this.is_ad_guide = is_ad_guide;
    }

    public void setIs_perfect(String is_perfect) {
        this.is_perfect = is_perfect;
    }

    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNewbie_task_reward(String newbie_task_reward) {
        this.newbie_task_reward = newbie_task_reward;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPersonal_url(String personal_url) {
        this.personal_url = personal_url;
    }

    public void setPopInfo(String popInfo) {
        this.popInfo = popInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
