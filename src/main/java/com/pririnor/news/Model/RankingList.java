package com.pririnor.news.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds two separate lists of Ranking rows, weely and overall, each set and read independently,
 * and each null until its setter is called.
 */
public class RankingList implements Serializable {
    private ArrayList<Ranking> weely;

    public ArrayList<Ranking> getOverall() {
        return overall;
    }

    private ArrayList<Ranking> overall;

    public ArrayList<Ranking> getWeely() {
        return weely;
    }

    public void setOverall(ArrayList<Ranking> overall) {
        this.overall = overall;
    }

    public void setWeely(ArrayList<Ranking> weely) {
        this.weely = weely;
    }
}
