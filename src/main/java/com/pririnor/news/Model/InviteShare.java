package com.pririnor.news.Model;

import java.io.Serializable;

/**
 * The title and link that an invitation share carries.
 */
public class InviteShare implements Serializable {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
