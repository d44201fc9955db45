/*
 * ViewHolder for one banner item view that keeps the adapter which created it.
 */
package com.pririnor.news.View;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class BannerViewHolder extends RecyclerView.ViewHolder {

    final RecyclerViewBanner.BannerAdapter adapter;

    BannerViewHolder(RecyclerViewBanner.BannerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
