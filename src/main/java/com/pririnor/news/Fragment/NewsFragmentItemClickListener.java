/*
 * Opens ArticalDetailActivity for a tapped list item, passing the Aid, Duration and Title of the
 * article at that position in fragment.articles.
 */
package com.pririnor.news.Fragment;

import android.content.Intent;
import android.view.View;

import com.pririnor.news.Activity.ArticalDetailActivity;
import com.pririnor.news.Listener.OnItemClickListener;

class NewsFragmentItemClickListener implements OnItemClickListener {
    final NewsFragment fragment;

    NewsFragmentItemClickListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this.fragment.getActivity(), ArticalDetailActivity.class);
        // There is no bounds check, so position must be a valid index into articles or get throws
        // IndexOutOfBoundsException.
        intent.putExtra("Aid", this.fragment.articles.get(position).getAid());
        intent.putExtra("Duration", this.fragment.articles.get(position).getDuration());
        intent.putExtra("Title", this.fragment.articles.get(position).getTitle());
        this.fragment.startActivity(intent);
    }
}
