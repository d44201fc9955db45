/*
 * Carries one entry's data as fields: identifiers, image address, title, price and several counts,
 * all as Strings, plus two boolean flags. The class only stores values; each setter assigns its
 * argument as given and each getter hands it back, with no parsing, range check or link between
 * fields. Being Serializable with only String and boolean fields, an instance can go through Java
 * serialization whole.
 */
package com.pririnor.news.Model;

import java.io.Serializable;

public class MyTreasure implements Serializable {

    /**
     * Counts such as bet_count, my_bet_count, bet_total_count and bet_limit are text; compared as
     * Strings they order by characters, so "9" sorts after "10", and they need parsing before any
     * numeric check.
     */
    private String bet_results_id;
    private String bet_count;
    private String img_url;
    private String my_bet_count;
    private String price;
    private String schedule;
    private String product_id;
    private String title;
    private String prize_number;
    private String bet_total_count;
    private String current_period;
    private String bet_product_id;
    /**
     * if_prize and if_receive are primitives, so they read false until set and can never be null,
     * unlike the String fields, which default to null.
     */
    private boolean if_prize;
    private boolean if_receive;
    /**
     * if_share is a String, not a boolean like the two flags above, so any test on it has to
     * compare text and cope with null.
     */
    private String if_share;
    private String bet_limit;

    public String getBet_count() {
        return bet_count;
    }

    public String getBet_limit() {
        return bet_limit;
    }

    public String getBet_product_id() {
        return bet_product_id;
    }

    public String getBet_results_id() {
        return bet_results_id;
    }

    public String getBet_total_count() {
        return bet_total_count;
    }

    public String getCurrent_period() {
        return current_period;
    }

    public String getIf_share() {
        return if_share;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getMy_bet_count() {
        return my_bet_count;
    }

    public String getPrice() {
        return price;
    }

    public String getPrize_number() {
        return prize_number;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIf_prize() {
        return if_prize;
    }

    public boolean isIf_receive() {
        return if_receive;
    }

    public void setBet_count(String bet_count) {
        this.bet_count = bet_count;
    }

    public void setBet_limit(String bet_limit) {
        this.bet_limit = bet_limit;
    }

    public void setBet_product_id(String bet_product_id) {
        this.bet_product_id = bet_product_id;
    }

    public void setBet_results_id(String bet_results_id) {
        this.bet_results_id = bet_results_id;
    }

    public void setBet_total_count(String bet_total_count) {
        this.bet_total_count = bet_total_count;
    }

    public void setCurrent_period(String current_period) {
        this.current_period = current_period;
    }

    public void setIf_prize(boolean if_prize) {
        this.if_prize = if_prize;
    }

    public void setIf_receive(boolean if_receive) {
        this.if_receive = if_receive;
    }

    public void setIf_share(String if_share) {
        this.if_share = if_share;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setMy_bet_count(String my_bet_count) {
        this.my_bet_count = my_bet_count;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrize_number(String prize_number) {
        this.prize_number = prize_number;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
