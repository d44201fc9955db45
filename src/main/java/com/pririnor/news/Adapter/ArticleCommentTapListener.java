/*
 * Posts a GotoClass.clickComment event with the bound row position on the ArticleAdapter's event
 * bus, exactly as ArticleCommentClickListener does.
 */
package com.pririnor.news.Adapter;

import android.view.View;

import com.pririnor.news.Model.GotoClass;

class ArticleCommentTapListener implements View.OnClickListener {
    final int position;
    final ArticleAdapter adapter;

    ArticleCommentTapListener(ArticleAdapter adapter, int position) {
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
