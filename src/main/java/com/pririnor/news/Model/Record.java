package com.pririnor.news.Model;

import java.io.Serializable;

/**
 * One entry of a draw's participation record.
 */
public class Record implements Serializable {
    private String mobile;
    private String count;
    private String create_time;

    public String getMobile() {
        return mobile;
    }

    public String getCount() {
        return count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
