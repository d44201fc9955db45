package com.pririnor.news.Controller;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.pririnor.news.dialog.ChannelItemListener;

public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private ChannelItemListener listener;

    public RecyclerItemTouchListener(Context context, final RecyclerView rv, ChannelItemListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureListener(this, rv, listener));
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        int index = rv.getChildAdapterPosition(childView);
        if (gestureDetector.onTouchEvent(e)) {
            if (index > 0) {
                listener.onItemClick(childView, index);
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }
}
