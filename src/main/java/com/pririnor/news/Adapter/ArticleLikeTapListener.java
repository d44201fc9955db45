/*
 * Posts a GotoClass.clickLike event with the bound row position on the ArticleAdapter's event bus,
 * exactly as ArticleLikeClickListener does.
 */
package com.pririnor.news.Adapter;

import android.view.View;

import com.pririnor.news.Model.GotoClass;

class ArticleLikeTapListener implements View.OnClickListener {
    final int position;
    final ArticleAdapter adapter;

    ArticleLikeTapListener(ArticleAdapter adapter, int position) {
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
