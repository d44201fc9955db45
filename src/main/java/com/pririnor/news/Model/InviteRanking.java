/*
 * Holds one ranking row of four Strings, bonus, count, ranking and user, each read and written
 * directly.
 */
package com.pririnor.news.Model;

import java.io.Serializable;

public class InviteRanking implements Serializable {
    private String bonus;
    private String count;
    /**
     * ranking is text, so sorting rows by it needs numeric parsing; as strings, "10" comes before
     * "2".
     */
    private String ranking;
    private String user;

    public String getBonus() {
        return this.bonus;
    }

    public String getCount() {
        return this.count;
    }

    public String getRanking() {
        return this.ranking;
    }

    public String getUser() {
        return this.user;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
