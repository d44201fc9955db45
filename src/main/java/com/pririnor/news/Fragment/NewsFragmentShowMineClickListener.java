package com.pririnor.news.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as NewsFragmentSearchClickListener; fragment.onClick distinguishes views by the view
 * passed in.
 */
class NewsFragmentShowMineClickListener extends DebouncingOnClickListener {

    final NewsFragment_ViewBinding binding;

    final NewsFragment fragment;

    NewsFragmentShowMineClickListener(NewsFragment_ViewBinding binding, NewsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
