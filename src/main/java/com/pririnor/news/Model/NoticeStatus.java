/*
 * Bundles a flag for whether a new notification exists with a list of Banner ads. The flag is a
 * primitive boolean, so it reads false until set, while ads stays null until set.
 */
package com.pririnor.news.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class NoticeStatus implements Serializable {
    private boolean hasNewNotification;
    private ArrayList<Banner> ads;

    public ArrayList<Banner> getAds() {
        return ads;
    }

    public boolean isHasNewNotification() {
        return hasNewNotification;
    }

    public void setAds(ArrayList<Banner> ads) {
        this.ads = ads;
    }

    public void setHasNewNotification(boolean hasNewNotification) {
        this.hasNewNotification = hasNewNotification;
    }
}
