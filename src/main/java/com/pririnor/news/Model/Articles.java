/*
 * Carries one article's data as a Serializable bean: text fields, two int fields and a list of
 * image strings, each read and written through a paired getter and setter with no checks. Nothing
 * is computed here; every getter returns the field exactly as last set, or null or 0 until then.
 * No serialVersionUID is declared, so the serialization runtime derives one from the class shape,
 * and adding, removing or retyping a field makes older serialized instances unreadable.
 */
package com.pririnor.news.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class Articles implements Serializable {
    private String adScript;
    private String aid;
    private String author;
    private int category;
    /**
     * Counts and times are kept as text, so any arithmetic or sorting on them needs the caller to
     * parse them and cope with null or non-numeric values; as strings, "10" sorts before "9".
     */
    private String comment_count;
    private String create_time;
    private String description;
    private String duration;
    /**
     * Holds whatever list reference setImages received; it is null until set, and callers that
     * change the list returned by getImages change this article too.
     */
    private ArrayList<String> images;
    private String like_count;
    private int popup;
    private int popup_time;
    private String title;
    private String url;

    public String getAdScript() {
        return this.adScript;
    }

    public String getAid() {
        return this.aid;
    }

    public String getAuthor() {
        return this.author;
    }

    public int getCategory() {
        return this.category;
    }

    public String getComment_count() {
        return this.comment_count;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDuration() {
        return this.duration;
    }

    public ArrayList<String> getImages() {
        return this.images;
    }

    public String getLike_count() {
        return this.like_count;
    }

    public int getPopup() {
        return this.popup;
    }

    public int getPopup_time() {
        return this.popup_time;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setAdScript(String adScript) {
        this.adScript = adScript;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public void setPopup(int popup) {
        this.popup = popup;
    }

    public void setPopup_time(int popup_time) {
        this.popup_time = popup_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
