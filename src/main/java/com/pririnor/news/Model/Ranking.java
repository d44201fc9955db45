/*
 * Stores one ranking row: amount, avatar, ranking and username, all as plain Strings with no
 * conversion. Because ranking and amount are text, sorting rows by them needs parsing first, or
 * "10" lands before "2".
 */
package com.pririnor.news.Model;

import java.io.Serializable;

public class Ranking implements Serializable {
    private String amount;
    private String avatar;
    private String ranking;
    private String username;

    public String getAmount() {
        return amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRanking() {
        return ranking;
    }

    public String getUsername() {
        return username;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
