/*
 * Row-click handler for TreasureAdapter. It passes the clicked view and bound position to the
 * adapter's itemClickListener, which must be set or the click throws NullPointerException.
 */
package com.pririnor.news.Adapter;

import android.view.View;

class TreasureItemClickListener implements View.OnClickListener {
    final int position;
    final TreasureAdapter adapter;

    TreasureItemClickListener(TreasureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.itemClickListener.onItemClick(v, this.position);
    }
}
