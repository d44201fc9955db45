/*
 * Represents one comment record as a Serializable bean of eleven String fields covering ids,
 * author details, text, image data, a period and two timestamps. Each getter returns its field as
 * set and each setter overwrites it, with no parsing, so ids and times stay in whatever text form
 * they arrived in.
 */
package com.pririnor.news.Model;

import java.io.Serializable;

public class Comment implements Serializable {

    private String avatar;
    private String bet_product_id;
    private String bet_results_id;
    /**
     * Both timestamps are plain text; ordering comments by time needs them parsed, or a format
     * whose string order matches time order.
     */
    private String create_time;
    private String description;
    private String id;
    /**
     * Image data is a single String rather than a list, so any splitting into several images is
     * left to the code that reads it.
     */
    private String imgs;
    private String name;
    private String period;
    private String update_time;
    private String user_id;

    public String getAvatar() {
        return this.avatar;
    }

    public String getBet_product_id() {
        return this.bet_product_id;
    }

    public String getBet_results_id() {
        return this.bet_results_id;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.id;
    }

    public String getImgs() {
        return this.imgs;
    }

    public String getName() {
        return this.name;
    }

    public String getPeriod() {
        return this.period;
    }

    public String getUpdate_time() {
        return this.update_time;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBet_product_id(String bet_product_id) {
        this.bet_product_id = bet_product_id;
    }

    public void setBet_results_id(String bet_results_id) {
        this.bet_results_id = bet_results_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
