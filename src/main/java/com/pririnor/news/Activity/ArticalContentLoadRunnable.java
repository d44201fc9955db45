/*
 * Each run calls refresh on ArticalDetailActivity's articalContent, using an activity reference it
 * holds directly.
 */
package com.pririnor.news.Activity;

class ArticalContentLoadRunnable implements Runnable {
    final ArticalDetailActivity activity;

    ArticalContentLoadRunnable(ArticalDetailActivity articalDetailActivity) {
        this.activity = articalDetailActivity;
    }

    @Override
    public void run() {
        this.activity.articalContent.refresh();
    }
}
