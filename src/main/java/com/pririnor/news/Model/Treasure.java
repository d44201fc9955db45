/*
 * Stores one item's id, bet_info, bet_limit, image address, title and current period, all as
 * Strings. Each setter assigns its argument as given and each getter returns it, so fields read
 * null until set.
 */
package com.pririnor.news.Model;

import java.io.Serializable;

public class Treasure implements Serializable {
    private String id;
    private String bet_info;
    /**
     * bet_limit is text; any check of a count against it has to parse it first and handle null or
     * non-numeric values.
     */
    private String bet_limit;
    private String img_url;
    private String title;
    private String current_period;

    public String getBet_info() {
        return bet_info;
    }

    public String getBet_limit() {
        return bet_limit;
    }

    public String getCurrent_period() {
        return current_period;
    }

    public String getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getTitle() {
        return title;
    }

    public void setBet_info(String bet_info) {
        this.bet_info = bet_info;
    }

    public void setBet_limit(String bet_limit) {
        this.bet_limit = bet_limit;
    }

    public void setCurrent_period(String current_period) {
        this.current_period = current_period;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
