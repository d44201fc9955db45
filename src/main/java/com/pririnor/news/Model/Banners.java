package com.pririnor.news.Model;

import java.io.Serializable;

/**
 * One slide of a picture carousel: link is the picture, cover the page a tap opens.
 */
public class Banners implements Serializable {
    private String link;
    private String cover;

    public String getLink() {
        return link;
    }

    public String getCover() {
        return cover;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
