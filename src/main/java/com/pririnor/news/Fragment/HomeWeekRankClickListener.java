package com.pririnor.news.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife debouncing drops rapid repeat clicks; every click goes to the fragment's single
 * onClick.
 */
class HomeWeekRankClickListener extends DebouncingOnClickListener
{
    final HomeFragment_ViewBinding binding;
    final HomeFragment fragment;

    HomeWeekRankClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment)
    {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        fragment.onClick(view);
    }
}
