/*
 * Third debounced click forwarder for GoldCoinFragment. It passes the clicked view to the
 * fragment's shared onClick, which branches on the view.
 */
package com.pririnor.news.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoldCoinThirdClickListener extends DebouncingOnClickListener
{
    final GoldCoinFragment_ViewBinding binding;
    final GoldCoinFragment fragment;

    GoldCoinThirdClickListener(GoldCoinFragment_ViewBinding binding, GoldCoinFragment fragment)
    {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
