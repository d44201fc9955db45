package com.pririnor.news.Controller;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.pririnor.news.dialog.ChannelItemListener;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerItemTouchListener touchListener;
    final RecyclerView recyclerView;
    final ChannelItemListener listener;

    GestureListener(RecyclerItemTouchListener touchListener, RecyclerView recyclerView, ChannelItemListener listener) {
        this.touchListener = touchListener;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && listener != null) {
            RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);
            listener.onItemLongPress(vh, childView, recyclerView.getChildLayoutPosition(childView));
        }
    }
}
