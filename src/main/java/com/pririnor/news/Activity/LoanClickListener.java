/*
 * Passes a click from a bound view to LoanActivity.onClick, which chooses the action by view; the
 * base class drops rapid repeat clicks.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoanClickListener extends DebouncingOnClickListener {
    final LoanActivity_ViewBinding binding;
    final LoanActivity activity;

    LoanClickListener(LoanActivity_ViewBinding binding, LoanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
