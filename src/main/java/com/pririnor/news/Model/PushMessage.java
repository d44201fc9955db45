package com.pririnor.news.Model;

import java.io.Serializable;

/**
 * A push message. type tells what a tap opens; data holds the JSON of that target.
 */
public class PushMessage implements Serializable {
    private String message_id;
    private String type;
    private String title;
    private String content;
    private String image_url;
    private String skip_url;
    private String data;

    public String getMessage_id() {
        return message_id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getSkip_url() {
        return skip_url;
    }

    public String getData() {
        return data;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setSkip_url(String skip_url) {
        this.skip_url = skip_url;
    }

    public void setData(String data) {
        this.data = data;
    }
}
