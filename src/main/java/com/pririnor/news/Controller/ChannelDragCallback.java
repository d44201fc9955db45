package com.pririnor.news.Controller;

import android.support.v7.widget.RecyclerView;

import com.pririnor.news.Adapter.ManageChannelAdapter;

public  class ChannelDragCallback extends android.support.v7.widget.a.a_2.a_3 {
    private ManageChannelAdapter adapter;
    public ChannelDragCallback(ManageChannelAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public int a(RecyclerView recyclerView, RecyclerView.u viewHolder) {
        int dragFlags = 0;
        if (viewHolder instanceof ManageChannelAdapter.MyChannelViewHolder || viewHolder instanceof ManageChannelAdapter.AllChannelViewHolder) {
            // up, down, left and right
            dragFlags = 51;
        }
        int swipeFlags=0;
        return b(dragFlags, swipeFlags);
    }

    @Override
    public boolean b(RecyclerView recyclerView, RecyclerView.u viewHolder, RecyclerView.u target) {
        adapter.onItemMove(viewHolder.e(), target.e());
        return true;
    }

    @Override
    public void a(RecyclerView.u viewHolder, int swipeDir) {

    }
}
