/*
 * Holds a single result record of eight String fields (title, image URL, period, prize number,
 * product id, bet limit, open time and mobile), each set and read directly with no parsing.
 */
package com.pririnor.news.Model;

import java.io.Serializable;

public class LatestResult implements Serializable {
    /**
     * bet_limit is text, so enforcing it against a numeric bet means parsing it first and deciding
     * what a null or empty value allows.
     */
    private String bet_limit;
    private String img_url;
    private String mobile;
    /**
     * open_answer_time is kept in its received text form; comparing it with the current time needs
     * a parse in a known format.
     */
    private String open_answer_time;
    private String period;
    private String prize_number;
    private String product_id;
    private String title;

    public String getBet_limit() {
        return this.bet_limit;
    }

    public String getImg_url() {
        return this.img_url;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getOpen_answer_time() {
        return this.open_answer_time;
    }

    public String getPeriod() {
        return this.period;
    }

    public String getPrize_number() {
        return this.prize_number;
    }

    public String getProduct_id() {
        return this.product_id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setBet_limit(String bet_limit) {
        this.bet_limit = bet_limit;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpen_answer_time(String open_answer_time) {
        this.open_answer_time = open_answer_time;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPrize_number(String prize_number) {
        this.prize_number = prize_number;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
