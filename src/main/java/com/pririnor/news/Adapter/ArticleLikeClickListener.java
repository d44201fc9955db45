/*
 * Like-click handler for an ArticleAdapter row. It posts a GotoClass.clickLike event carrying the
 * row position on the adapter's event bus.
 */
package com.pririnor.news.Adapter;

import android.view.View;

import com.pririnor.news.Model.GotoClass;

class ArticleLikeClickListener implements View.OnClickListener {
    final int position;
    final ArticleAdapter adapter;

    ArticleLikeClickListener(ArticleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        GotoClass.clickLike like = new GotoClass.clickLike();
        like.setPosition(this.position);
        this.adapter.eventBus.post(like);
    }
}
