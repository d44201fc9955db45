package com.pririnor.news.Controller;

import android.support.v7.widget.RecyclerView;

import com.pririnor.news.Adapter.ManageChannelAdapter;

public  class ChannelDragCallback extends android.support.v7.widget.helper.ItemTouchHelper.Callback {
    private ManageChannelAdapter adapter;
    public ChannelDragCallback(ManageChannelAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = 0;
        if (viewHolder instanceof ManageChannelAdapter.MyChannelViewHolder || viewHolder instanceof ManageChannelAdapter.AllChannelViewHolder) {
            // up, down, left and right
            dragFlags = 51;
        }
        int swipeFlags=0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {

    }
}
