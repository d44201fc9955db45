/*
 * Holds two lists of NewsCategory, one under select and one under notSelect, behind plain
 * accessors; the setters keep the caller's list objects rather than copies, so later changes to
 * those lists show through the getters.
 */
package com.pririnor.news.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class AddChannel implements Serializable {

    private ArrayList<NewsCategory> notSelect;
    private ArrayList<NewsCategory> select;

    public ArrayList<NewsCategory> getNotSelect() {
        return notSelect;
    }

    public ArrayList<NewsCategory> getSelect() {
        return select;
    }

    public void setNotSelect(ArrayList<NewsCategory> notSelect) {
        this.notSelect = notSelect;
    }

    public void setSelect(ArrayList<NewsCategory> select) {
        this.select = select;
    }

}
