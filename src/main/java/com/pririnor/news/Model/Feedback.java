package com.pririnor.news.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One feedback the user sent, with its pictures and the reply, if any.
 */
public class Feedback implements Serializable {
    private String description;
    private String create_time;
    private String reply;
    private ArrayList<String> images;

    public String getDescription() {
        return description;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getReply() {
        return reply;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }
}
