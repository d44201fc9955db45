/*
 * Holds a bet count, a prize number, a sum and a list of strings under least50 as a Serializable
 * bean with direct accessors.
 */
package com.pririnor.news.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class CalculationResult implements Serializable {

    private String bet_count;
    private String prize_number;
    private String sum;
    /**
     * No size limit is enforced on this list; it holds whatever list setLeast50 was given, shared
     * rather than copied, and is null until then.
     */
    private ArrayList<String> least50;

    public String getBet_count() {
        return bet_count;
    }

    public ArrayList<String> getLeast50() {
        return least50;
    }

    public String getPrize_number() {
        return prize_number;
    }

    public String getSum() {
        return sum;
    }

    public void setBet_count(String bet_count) {
        this.bet_count = bet_count;
    }

    public void setLeast50(ArrayList<String> least50) {
        this.least50 = least50;
    }

    public void setPrize_number(String prize_number) {
        this.prize_number = prize_number;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }
}
