/*
 * Holds the current and total page numbers as Strings; a caller comparing them must parse both
 * first, since text comparison puts "10" before "9".
 */
package com.pririnor.news.Model;

import java.io.Serializable;

public class PageInfo implements Serializable {
    private String current_page;
    private String total_page;

    public String getCurrent_page() {
        return current_page;
    }

    public String getTotal_page() {
        return total_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }
}
