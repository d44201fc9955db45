/*
 * Forwards each click that passes ButterKnife's debouncing to ExchangeRecordFragment.onClick with
 * the clicked view, so the fragment can tell which control fired. Rapid repeat clicks are dropped
 * before doClick runs.
 */
package com.pririnor.news.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeRecordFirstClickListener extends DebouncingOnClickListener
{
    final ExchangeRecordFragment_ViewBinding binding;
    final ExchangeRecordFragment fragment;

    ExchangeRecordFirstClickListener(ExchangeRecordFragment_ViewBinding binding, ExchangeRecordFragment fragment)
    {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
