/*
 * Generic page wrapper: result holds the items of type T, while totalPage and currentPage are
 * Strings. The type parameter is erased at run time, so the element class comes only from how
 * callers declare it.
 */
package com.pririnor.news.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class RecordList<T> implements Serializable {

    private String totalPage;
    private String currentPage;

    private ArrayList<T> result;

    public String getCurrentPage() {
        return currentPage;
    }

    public ArrayList<T> getResult() {
        return result;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setResult(ArrayList<T> result) {
        this.result = result;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

}
