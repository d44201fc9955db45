/*
 * Records one change entry with an amount, a gold figure, a title, a description and a creation
 * time, all kept as Strings behind plain accessors.
 */
package com.pririnor.news.Model;

import java.io.Serializable;

public class GoldChangeDetails implements Serializable {

    /**
     * amount and gold are separate text fields; nothing here derives one from the other or checks
     * that they agree.
     */
    private String amount;
    private String create_time;
    private String description;
    private String gold;
    private String title;

    public String getAmount() {
        return amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDescription() {
        return description;
    }

    public String getGold() {
        return gold;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
