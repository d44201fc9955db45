/*
 * Runnable that sets tipShow to GONE; since it changes a view, it must run on the UI thread.
 */
package com.pririnor.news.Fragment;

import android.view.View;

class NewsListFragmentHideTipTask implements Runnable {
    final NewsListFragment fragment;

    NewsListFragmentHideTipTask(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.tipShow.setVisibility(View.GONE);
    }
}
