/*
 * Opens the article detail screen for a tapped search result. The article's id, duration and title
 * go in as intent extras, plus its first image when it has one.
 */
package com.pririnor.news.Activity;

import android.content.Intent;
import android.view.View;

import com.pririnor.news.Listener.OnItemClickListener;

class ArticalSearchItemClickListener implements OnItemClickListener {
    final ArticalSearchActivity activity;

    ArticalSearchItemClickListener(ArticalSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {

        // A position outside the current list, such as -1 or an index left over after the list was
        // cleared, is ignored instead of throwing.
        if (position >= 0 && position < activity.articles.size()) {
            Intent intent = new Intent(activity, ArticalDetailActivity.class);

            intent.putExtra("Aid", activity.articles.get(position).getAid());
            intent.putExtra("Duration", activity.articles.get(position).getDuration());
            intent.putExtra("Title", activity.articles.get(position).getTitle());

            // ImageUri is the first image, passed when the article has at least one.
            if (activity.articles.get(position).getImages().size() > 0) {
                intent.putExtra("ImageUri", activity.articles.get(position).getImages().get(0));
            }

            activity.startActivity(intent);
        }
    }
}
