/*
 * Opens the activity's photo dialog through showPhotoDialog when its view is tapped, reaching the
 * activity via the PictureAdapter's activity field.
 */
package com.pririnor.news.Activity;

import android.view.View;

class CommentPicAddListener implements View.OnClickListener {
    final MyCommentActivity.PictureAdapter holder;
    CommentPicAddListener(MyCommentActivity.PictureAdapter holder1){
        holder = holder1;
    }
    @Override
    public void onClick(View view) {
        holder.activity.showPhotoDialog();
    }
}
