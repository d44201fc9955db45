/*
 * Debounced click forwarder for a third bound view; like the other two listeners it calls the same
 * fragment onClick, and the base class blocks repeat clicks until its re-enable runnable runs.
 */
package com.pririnor.news.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeCashFragmentClickListenerC extends DebouncingOnClickListener {

    final ExchangeCashFragment_ViewBinding binding;

    final ExchangeCashFragment fragment;

    ExchangeCashFragmentClickListenerC(ExchangeCashFragment_ViewBinding binding, ExchangeCashFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
