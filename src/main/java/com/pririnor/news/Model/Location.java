package com.pririnor.news.Model;

import java.io.Serializable;

/**
 * One region of the address picker. level is the region type to load next, id its code.
 */
public class Location implements Serializable {
    private String id;
    private String name;
    private String level;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
