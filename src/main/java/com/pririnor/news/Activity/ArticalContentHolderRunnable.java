/*
 * Each run refreshes articalContent on the ArticalDetailActivity that it reaches through the given
 * ImageCacheTask's activity field.
 */
package com.pririnor.news.Activity;

class ArticalContentHolderRunnable implements Runnable {
    final ArticalDetailActivity.ImageCacheTask task;

    ArticalContentHolderRunnable(ArticalDetailActivity.ImageCacheTask imageCacheTask) {
        this.task = imageCacheTask;
    }

    @Override
    public void run() {
        this.task.activity.articalContent.refresh();
    }
}
