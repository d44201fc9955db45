/*
 * Butter Knife debounced click listener that forwards each accepted click, with the clicked view,
 * to the fragment's onClick; the base class ignores repeat clicks until its posted re-enable runs.
 */
package com.pririnor.news.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeRecordFragmentClickListener extends DebouncingOnClickListener {

    final ExchangeRecordFragment_ViewBinding binding;

    final ExchangeRecordFragment fragment;

    ExchangeRecordFragmentClickListener(ExchangeRecordFragment_ViewBinding binding, ExchangeRecordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
