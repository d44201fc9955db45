/*
 * Comment-click handler for an ArticleAdapter row. It posts a GotoClass.clickComment event
 * carrying the row position on the adapter's event bus, and subscribers decide what happens.
 */
package com.pririnor.news.Adapter;

import android.view.View;

import com.pririnor.news.Model.GotoClass;

class ArticleCommentClickListener implements View.OnClickListener {
    final int position;
    final ArticleAdapter adapter;

    ArticleCommentClickListener(ArticleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        GotoClass.clickComment comment = new GotoClass.clickComment();
        comment.setPosition(this.position);
        this.adapter.eventBus.post(comment);
    }
}
