package com.pririnor.news.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Taps and long presses on the cells of the channel grid, as RecyclerItemTouchListener reports
 * them.
 */
public interface ChannelItemListener {
    void onItemClick(View view, int position);

    void onItemLongPress(RecyclerView.ViewHolder viewHolder, View view, int position);
}
