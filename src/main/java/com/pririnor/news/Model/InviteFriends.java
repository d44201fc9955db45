/*
 * Holds one entry's ranking, time and user as Strings behind direct accessors; InviteRankingList
 * keeps a list of these under its list field.
 */
package com.pririnor.news.Model;

import java.io.Serializable;

public class InviteFriends implements Serializable {

    private String ranking;
    private String time;
    private String user;

    public String getRanking() {
        return ranking;
    }

    public String getTime() {
        return time;
    }

    public String getUser() {
        return user;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
