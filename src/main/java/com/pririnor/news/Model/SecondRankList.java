/*
 * Holds two lists of SecondRank entries, goldrank and balancerank, set and read independently. It
 * does not implement Serializable, so unlike the other holders here it can't go through Java
 * serialization.
 */
package com.pririnor.news.Model;

import java.util.ArrayList;

public class SecondRankList {
    private ArrayList<SecondRank> goldrank;
    private ArrayList<SecondRank> balancerank;

    public ArrayList<SecondRank> getBalancerank() {
        return balancerank;
    }

    public ArrayList<SecondRank> getGoldrank() {
        return goldrank;
    }

    public void setBalancerank(ArrayList<SecondRank> balancerank) {
        this.balancerank = balancerank;
    }

    public void setGoldrank(ArrayList<SecondRank> goldrank) {
        this.goldrank = goldrank;
    }
}
