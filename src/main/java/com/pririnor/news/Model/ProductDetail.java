/*
 * Holds one product's text fields and a list of image Strings, storing each value exactly as the
 * setters receive it.
 */
package com.pririnor.news.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductDetail implements Serializable {
    private String bet_info;
    /**
     * setImgs keeps the caller's list itself, so edits to that list after the call change what
     * getImgs returns; the list is null until set.
     */
    private ArrayList<String> imgs;
    private String period;
    private String price;
    private String title;

    public String getBet_info() {
        return bet_info;
    }

    public ArrayList<String> getImgs() {
        return imgs;
    }

    public String getPeriod() {
        return period;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setBet_info(String bet_info) {
        this.bet_info = bet_info;
    }

    public void setImgs(ArrayList<String> imgs) {
        this.imgs = imgs;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
