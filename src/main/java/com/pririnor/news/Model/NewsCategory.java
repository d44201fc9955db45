package com.pririnor.news.Model;

import java.io.Serializable;

/**
 * One news channel. type "link" makes a web page channel; is_hot "1" marks a hot one.
 */
public class NewsCategory implements Serializable {
    private int id;
    private String name;
    private String slug;
    private String type;
    private String is_hot;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getType() {
        return type;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }
}
