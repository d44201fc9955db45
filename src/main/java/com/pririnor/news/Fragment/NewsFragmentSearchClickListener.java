package com.pririnor.news.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler: rapid repeat taps are dropped before reaching fragment.onClick.
 */
class NewsFragmentSearchClickListener extends DebouncingOnClickListener {

    final NewsFragment_ViewBinding binding;

    final NewsFragment fragment;

    NewsFragmentSearchClickListener(NewsFragment_ViewBinding binding, NewsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * fragment.onClick receives the tapped view and must tell the bound views apart itself.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
