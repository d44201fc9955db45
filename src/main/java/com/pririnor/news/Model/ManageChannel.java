package com.pririnor.news.Model;

import java.io.Serializable;

/**
 * One cell of the channel manager grid. type is "myChannelText", "myChannelView",
 * "allChannelText" or "allChannelView"; tag 1 shows the cell in edit mode. The setters return
 * this channel so they can be chained.
 */
public class ManageChannel implements Serializable {
    private int id;
    private String name;
    private String type;
    private String isHot;
    private int tag;

    public int getId() {
        return id;
    }

    public String getIsHot() {
        return isHot;
    }

    public String getName() {
        return name;
    }

    public int getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public ManageChannel setId(int id) {
        this.id = id;
        return this;
    }

    public ManageChannel setIsHot(String isHot) {
        this.isHot = isHot;
        return this;
    }

    public ManageChannel setName(String name) {
        this.name = name;
        return this;
    }

    public ManageChannel setTag(int tag) {
        this.tag = tag;
        return this;
    }

    public ManageChannel setType(String type) {
        this.type = type;
        return this;
    }
}
