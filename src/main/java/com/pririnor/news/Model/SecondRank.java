/*
 * Represents one entry of the rank lists in SecondRankList: an id, a ranking, two mobile fields
 * and gold and total_balance amounts, all Strings. Accessors store and return values untouched.
 */
package com.pririnor.news.Model;

import java.io.Serializable;

public class SecondRank implements Serializable {

    /**
     * Both amount fields are text, so ordering entries by gold or total_balance needs parsing
     * first; compared as Strings, "100" comes before "20".
     */
    private String total_balance;
    private String ranking;
    private String mobile;
    private String sub_mobile;
    private String gold;
    private String id;

    public String getGold() {
        return gold;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRanking() {
        return ranking;
    }

    public String getSub_mobile() {
        return sub_mobile;
    }

    public String getTotal_balance() {
        return total_balance;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setSub_mobile(String sub_mobile) {
        this.sub_mobile = sub_mobile;
    }

    public void setTotal_balance(String total_balance) {
        this.total_balance = total_balance;
    }
}
