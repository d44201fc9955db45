/*
 * Removes one attached photo from the feedback form, then updates the thumbnails, the add button
 * and the counter to match.
 */
package com.pririnor.news.Activity;

import android.view.View;

class PhotoRemoveClickListener implements View.OnClickListener {
    final CustomFeedbackActivity.PhotoAdapter adapter;
    /**
     * This index is fixed when the listener is built and is used for both lists.
     */
    final int position;

    PhotoRemoveClickListener(CustomFeedbackActivity.PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The image is recycled before it is removed, while the list still holds it. pictures and
        // pictureUrls are removed at the same index so the two lists stay aligned.
        adapter.activity.pictures.get(position).recycle();//回收图片所占的内存
        adapter.activity.pictures.remove(position);//从集合中移除
        adapter.activity.pictureUrls.remove(position);//从集合中移除
        adapter.activity.photoAdapter.notifyDataSetChanged();
        // For example, removing one of 3 photos leaves 2, which brings back the add button and
        // sets the counter to 2/3.
        if (adapter.activity.pictures.size() < 3) {//当图片删除之后，小于3张，则要显示添加图片按钮
            adapter.activity.addPhoto.setVisibility(View.VISIBLE);//显示添加图片按钮
        }
        // Removing the last photo hides the whole photo area and sets the counter to 0/3.
        if (adapter.activity.pictures.size() == 0) {
            adapter.activity.picRLayout.setVisibility(View.GONE);//如果没有图片则隐藏该布局
        }
        adapter.activity.picCount.setText(adapter.activity.pictures.size() + "/3");
    }
}
