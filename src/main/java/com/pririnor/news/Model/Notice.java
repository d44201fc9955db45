package com.pririnor.news.Model;

import java.io.Serializable;

/**
 * One notice of the message centre. is_read is "0" or "1"; open_type tells where a tap leads.
 */
public class Notice implements Serializable {
    private String id;
    private String title;
    private String content;
    private String create_time;
    private String is_read;
    private String open_type;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getIs_read() {
        return is_read;
    }

    public String getOpen_type() {
        return open_type;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
