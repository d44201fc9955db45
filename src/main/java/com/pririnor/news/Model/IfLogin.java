/*
 * Holds four String values about login state, profile completion, a newbie task reward and a
 * personal URL, each with a direct getter and setter.
 */
package com.pririnor.news.Model;

import java.io.Serializable;

public class IfLogin implements Serializable {
    /**
     * is_login is text rather than boolean, unlike Login's isLogin field, so callers test it by
     * string comparison and must handle null before doing so.
     */
    private String is_login;
    private String is_perfect;
    private String newbie_task_reward;
    private String personal_url;

    public String getIs_login() {
        return this.is_login;
    }

    public String getIs_perfect() {
        return this.is_perfect;
    }

    public String getNewbie_task_reward() {
        return this.newbie_task_reward;
    }

    public String getPersonal_url() {
        return this.personal_url;
    }

    public void setIs_login(String is_login) {
        this.is_login = is_login;
    }

    public void setIs_perfect(String is_perfect) {
        this.is_perfect = is_perfect;
    }

    public void setNewbie_task_reward(String newbie_task_reward) {
        this.newbie_task_reward = newbie_task_reward;
    }

    public void setPersonal_url(String personal_url) {
        this.personal_url = personal_url;
    }
}
