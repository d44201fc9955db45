/*
 * Groups an article list, a banner list, a tab list and a PageInfo into one Serializable object
 * with plain accessors.
 */
package com.pririnor.news.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticlesList implements Serializable {

    /**
     * Each list field keeps the exact reference given to its setter and starts out null, so
     * readers should check for null before iterating and treat the returned lists as shared.
     */
    private ArrayList<Articles> articles;
    private ArrayList<Banners> banners;
    private PageInfo page_info;
    private ArrayList<Tabs> tabs;

    public ArrayList<Articles> getArticles() {
        return articles;
    }

    public ArrayList<Banners> getBanners() {
        return banners;
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public ArrayList<Tabs> getTabs() {
        return tabs;
    }

    public void setArticles(ArrayList<Articles> articles) {
        this.articles = articles;
    }

    public void setBanners(ArrayList<Banners> banners) {
        this.banners = banners;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }

    public void setTabs(ArrayList<Tabs> tabs) {
        this.tabs = tabs;
    }


}
