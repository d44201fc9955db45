/*
 * A ButterKnife debouncing listener that forwards clicks to the fragment's shared onClick, which
 * tells bound views apart by the view it receives. Rapid repeat clicks are filtered out before
 * doClick runs.
 */
package com.pririnor.news.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeNewsBindingClickListener2 extends DebouncingOnClickListener
{
    final HomeNewsFragment_ViewBinding binding;
    final HomeNewsFragment fragment;

    HomeNewsBindingClickListener2(HomeNewsFragment_ViewBinding binding, HomeNewsFragment fragment)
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
