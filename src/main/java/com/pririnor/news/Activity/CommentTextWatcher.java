/*
 * Keeps the comment form's counter and submit button in step with the description field. On each
 * change it shows the length out of 1000 and enables ok only when text is present.
 */
package com.pririnor.news.Activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.pririnor.news.R;

/**
 * 输入框字数监听
 */
class CommentTextWatcher implements  TextWatcher {
    final MyCommentActivity activity;
    CommentTextWatcher(MyCommentActivity activity1){
        activity = activity1;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length is read from the description field itself. For example, 12 characters show
        // "12/1000" and give an enabled button colored my_invite_tip.
        int size = activity.description.getText().toString().length();
        // The 1000 is only displayed; nothing here limits the input.
        activity.contentCount.setText(size + "/1000");
        if(size > 0){
            activity.ok.setBackgroundColor(activity.getResources().getColor(R.color.my_invite_tip));
            activity.ok.setEnabled(true);
        }else{
            activity.ok.setBackgroundColor(activity.getResources().getColor(R.color.custom_feedback3));
            activity.ok.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
