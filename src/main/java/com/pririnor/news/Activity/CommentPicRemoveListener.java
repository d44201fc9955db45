/*
 * Removes the picture at a fixed position from the comment form. It recycles the bitmap, drops the
 * same index from pictures and imageUrls, and restores addItem if the list was full.
 */
package com.pririnor.news.Activity;

import android.graphics.Bitmap;
import android.view.View;

class CommentPicRemoveListener implements View.OnClickListener {
    final MyCommentActivity.PictureAdapter holder;
    final int position;

    CommentPicRemoveListener(MyCommentActivity.PictureAdapter holder1, int position1) {
        holder = holder1;
        position = position1;
    }

    @Override
    public void onClick(View view) {
        int type = 0;
        // The type is decided before removal. For example, with [p1,p2,p3] whose last entry is
        // deletable, removing p2 leaves [p1,p3], and type 2 appends addItem.
        if (holder.activity.pictures.size() == 3 && !holder.activity.pictures.get(holder.activity.pictures.size() - 1).isDeletable()) {
            type = 1;
        } else if (holder.activity.pictures.size() == 3 && holder.activity.pictures.get(holder.activity.pictures.size() - 1).isDeletable()) {
            type = 2;
        }
        Bitmap b = holder.activity.pictures.get(position).getBitmap();
        if(!b.isRecycled()){
            b.recycle();
        }
        holder.activity.pictures.remove(position);
        holder.activity.imageUrls.remove(position);
        if (type == 2) { //当数量为3张，并且最后一张可删除时，在末尾加回添加图片项
            holder.activity.pictures.add(holder.activity.addItem);
        }
        // The count excludes the last entry; for example, [p1,p3,add] shows "2/3".
        holder.activity.picCount.setText((holder.activity.pictures.size() - 1) + "/3");
        holder.activity.adapter.notifyDataSetChanged();
    }
}
