/*
 * Pairs one page of Notice items with the PageInfo describing it; both references are stored as
 * the setters receive them and stay null until set.
 */
package com.pririnor.news.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class NoticeList implements Serializable {
    private PageInfo pageInfo;
    private ArrayList<Notice> list;

    public ArrayList<Notice> getList() {
        return list;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setList(ArrayList<Notice> list) {
        this.list = list;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
