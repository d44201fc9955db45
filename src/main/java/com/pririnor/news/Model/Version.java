package com.pririnor.news.Model;

import java.io.Serializable;

/**
 * The latest app version: its download url, what is new, and the update type.
 */
public class Version implements Serializable {
    private String url;
    private String content;
    private String type;

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }
}
