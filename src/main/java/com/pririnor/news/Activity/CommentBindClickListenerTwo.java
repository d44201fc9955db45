/*
 * Passes each debounced click from the comment screen's view binding to MyCommentActivity.onClick
 * with the clicked view, leaving the activity's handler to decide what it does.
 */
package com.pririnor.news.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentBindClickListenerTwo extends DebouncingOnClickListener {
    final MyCommentActivity_ViewBinding binding;
    final MyCommentActivity activity;
    CommentBindClickListenerTwo(MyCommentActivity_ViewBinding binding1, MyCommentActivity activity1) {
        binding = binding1;
        activity = activity1;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
