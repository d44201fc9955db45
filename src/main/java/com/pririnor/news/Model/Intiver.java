/*
 * Holds a bonus and a count as two Strings with plain accessors, used as the intiver member of
 * InviteRankingList.
 */
package com.pririnor.news.Model;

import java.io.Serializable;

public class Intiver implements Serializable {

    private String bonus;
    private String count;

    public String getBonus() {
        return bonus;
    }

    public String getCount() {
        return count;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setCount(String count) {
        this.count = count;
    }

}
