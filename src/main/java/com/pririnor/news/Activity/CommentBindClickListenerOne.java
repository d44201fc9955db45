/*
 * Forwards clicks to MyCommentActivity.onClick through Butter Knife's DebouncingOnClickListener,
 * which filters out rapid repeat clicks before doClick runs; the clicked view is passed on
 * unchanged.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentBindClickListenerOne extends DebouncingOnClickListener {
    final MyCommentActivity_ViewBinding binding;
    final MyCommentActivity activity;

    CommentBindClickListenerOne(MyCommentActivity_ViewBinding binding1, MyCommentActivity activity1) {
        binding = binding1;
        activity = activity1;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
