package com.pririnor.news.Listener;

import android.view.View;

/**
 * Called by the list adapters when a row is tapped, with the row's view and its position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
