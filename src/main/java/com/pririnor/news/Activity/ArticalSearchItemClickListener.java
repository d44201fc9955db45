package com.pririnor.news.Activity;

import android.content.Intent;
import android.view.View;

import com.pririnor.news.Model.Articles;
import com.pririnor.news.Listener.OnItemClickListener;

class ArticalSearchItemClickListener implements OnItemClickListener {
    final ArticalSearchActivity activity;

    ArticalSearchItemClickListener(ArticalSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {

        // Positions outside the current list, such as after it was cleared, are ignored.
        if (position >= 0 && position < activity.articles.size()) {
            Intent intent = new Intent(activity, ArticalDetailActivity.class);

            intent.putExtra("Aid", ((Articles) activity.articles.get(position)).getAid());
            intent.putExtra("Duration", ((Articles) activity.articles.get(position)).getDuration());
            intent.putExtra("Title", ((Articles) activity.articles.get(position)).getTitle());

            // ImageUri is the first image, passed when the article has at least one.
            if (((Articles) activity.articles.get(position)).getImages().size() > 0) {
                intent.putExtra("ImageUri", (String) ((Articles) activity.articles.get(position)).getImages().get(0));
            }

            activity.startActivity(intent);
        }
    }
}
