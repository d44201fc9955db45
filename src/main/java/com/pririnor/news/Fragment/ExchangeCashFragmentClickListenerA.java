/*
 * Butter Knife debounced click listener that forwards each accepted click to the fragment's shared
 * onClick, which receives the clicked view; the base class ignores further clicks until its posted
 * re-enable runs.
 */
package com.pririnor.news.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeCashFragmentClickListenerA extends DebouncingOnClickListener {

    final ExchangeCashFragment_ViewBinding binding;

    final ExchangeCashFragment fragment;

    ExchangeCashFragmentClickListenerA(ExchangeCashFragment_ViewBinding binding, ExchangeCashFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
