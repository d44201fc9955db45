/*
 * Describes one record with bank and card text, an amount, a status, a type, a comment, a
 * timestamp and a username, as a Serializable bean with direct accessors.
 */
package com.pririnor.news.Model;

import java.io.Serializable;

public class ExchangeRecord implements Serializable {
    private String bank_code;
    private String card_no;
    private String comment;
    private String create_time;
    /**
     * status and type are free-form Strings rather than enums, so the set of accepted values is
     * not enforced here and a caller matching on them must handle unknown or null values.
     */
    private String status;
    /**
     * total_amount is text; summing records needs each value parsed first.
     */
    private String total_amount;
    private String type;
    private String username;

    public String getBank_code() {
        return bank_code;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getComment() {
        return comment;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
