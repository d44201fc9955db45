package com.pririnor.news.Model;

import java.io.Serializable;

/**
 * One ranking tab of the home page: its name and the page it opens.
 */
public class Tabs implements Serializable {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
