/*
 * Row-click handler for ArticleAdapter that forwards the clicked view and position to the
 * adapter's listener.
 */
package com.pririnor.news.Adapter;

import android.view.View;

class ArticleItemClickListener implements View.OnClickListener {
    final int position;
    final ArticleAdapter adapter;

    ArticleItemClickListener(ArticleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Positions outside the current articles list are ignored.
        if (this.position >= 0 && this.position < this.adapter.articles.size()) {
            this.adapter.listener.onItemClick(v, this.position);
        }
    }
}
