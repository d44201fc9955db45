package com.pririnor.news.Model;

import java.io.Serializable;

/**
 * One ad banner of the notice status answer: the picture and the page it opens.
 */
public class Banner implements Serializable {
    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
