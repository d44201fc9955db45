/*
 * Wraps one page of Comment objects with the current and total page numbers.
 */
package com.pririnor.news.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentList implements Serializable {

    /**
     * Page numbers are Strings, so checking whether more pages remain means parsing both; compared
     * as strings, "2" ranks after "10".
     */
    private String currentPage;
    private ArrayList<Comment> list;
    private String totalPage;

    public String getCurrentPage() {
        return currentPage;
    }

    public ArrayList<Comment> getList() {
        return list;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setList(ArrayList<Comment> list) {
        this.list = list;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }
}
