/*
 * Opens the article detail screen for the tapped list row, passing that article's id, duration and
 * title as intent extras.
 */
package com.pririnor.news.Fragment;

import android.content.Intent;
import android.view.View;

import com.pririnor.news.Activity.ArticalDetailActivity;
import com.pririnor.news.Model.Articles;
import com.pririnor.news.Listener.OnItemClickListener;

// 文章项点击监听
class ArticleItemClickListener implements OnItemClickListener
{
    final HomeFragment fragment;

    ArticleItemClickListener(HomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position)
    {
        Intent intent = new Intent(fragment.getActivity(), ArticalDetailActivity.class);
        // position indexes fragment.articleList directly, so the adapter's positions must line up
        // one-to-one with that list.
        intent.putExtra("Aid", fragment.articleList.get(position).getAid());
        intent.putExtra("Duration", fragment.articleList.get(position).getDuration());
        intent.putExtra("Title", fragment.articleList.get(position).getTitle());
        fragment.startActivity(intent);
    }
}
