/*
 * Carries one page of GoldChangeDetails entries together with its PageInfo; the list is stored and
 * returned as the same reference the setter was given, null until set.
 */
package com.pririnor.news.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class DetailsList implements Serializable {

    private ArrayList<GoldChangeDetails> details;
    private PageInfo page_info;

    public ArrayList<GoldChangeDetails> getDetails() {
        return details;
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public void setDetails(ArrayList<GoldChangeDetails> details) {
        this.details = details;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }
}
