/*
 * Pairs a str with a value, both Strings stored and returned unchanged; neither is checked, so
 * either may be null.
 */
package com.pririnor.news.Model;

import java.io.Serializable;

public class RedeemRange implements Serializable {
    private String str;
    private String value;

    public String getStr() {
        return str;
    }

    public String getValue() {
        return value;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
