/*
 * Glide target that puts a finished bitmap into one image slot of an AllCommentAdapter record
 * holder. The holder and slot are fixed when the target is built.
 */
package com.pririnor.news.Adapter;

import android.graphics.Bitmap;

class AllCommentBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final AllCommentAdapter adapter;
    final AllCommentAdapter.RecordViewHolder holder;
    final int position;

    AllCommentBitmapTarget(AllCommentAdapter adapter, AllCommentAdapter.RecordViewHolder recordViewHolder, int i) {
        this.adapter = adapter;
        this.holder = recordViewHolder;
        this.position = i;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
        // position indexes holder.imageViews, not the adapter's data, so it must be below that
        // list's size.
        this.holder.imageViews.get(this.position).setImageBitmap(resource);
    }
}
