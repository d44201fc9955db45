/*
 * Adds a bitmap loaded by Glide to the comment form's pictures as a deletable item. The add entry
 * stays last until three pictures are present.
 */
package com.pririnor.news.Activity;

import android.graphics.Bitmap;

class CommentPicTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final MyCommentActivity activity;
    CommentPicTarget(MyCommentActivity activity1){
        activity = activity1;
    }
    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
        MyCommentActivity.PictureItem pictureItem = activity.new PictureItem();
        // A copy: the screen recycles the bitmaps it holds, while Glide keeps its own for reuse.
        pictureItem.setBitmap(resource.copy(resource.getConfig(), false));
        pictureItem.setDeletable(true);
        // Takes off the last entry so that the new picture goes in its place, then re-appends
        // addItem after it.
        activity.pictures.remove(activity.pictures.size() - 1);
        activity.pictures.add(pictureItem);
        activity.pictures.add(activity.addItem);
        activity.adapter.notifyDataSetChanged();
        activity.picCount.setText((activity.pictures.size() - 1) + "/3");
        // For example, after a third picture the list is [p1,p2,p3,add]; size 4 is greater than 3,
        // so addItem is dropped. The count was already set to "3/3".
        if(activity.pictures.size() > 3){ //当已添加了三张图片时，就移除添加图片项
            activity.pictures.remove(activity.pictures.size() - 1);
        }
    }
}
