/*
 * Holds one page of Feedback items and its PageInfo, keeping the list reference passed to
 * setFeedbacks rather than a copy; both fields are null until set.
 */
package com.pririnor.news.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedbackList implements Serializable {

    private ArrayList<Feedback> feedbacks;
    private PageInfo page_info;

    public ArrayList<Feedback> getFeedbacks() {
        return feedbacks;
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public void setFeedbacks(ArrayList<Feedback> feedbacks) {
        this.feedbacks = feedbacks;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }
}
