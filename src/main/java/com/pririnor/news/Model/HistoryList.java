/*
 * Pairs a page of ExchangeRecord entries with its PageInfo; setHistory keeps the given list
 * reference, so changes made through getHistory affect this object.
 */
package com.pririnor.news.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoryList implements Serializable {

    private ArrayList<ExchangeRecord> history;
    private PageInfo page_info;

    public ArrayList<ExchangeRecord> getHistory() {
        return history;
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public void setHistory(ArrayList<ExchangeRecord> history) {
        this.history = history;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }
}
