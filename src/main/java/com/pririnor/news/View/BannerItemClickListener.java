/*
 * Forwards a click on a banner item to the banner's listener, when one is set.
 */
package com.pririnor.news.View;

import android.view.View;

class BannerItemClickListener implements View.OnClickListener {

    final RecyclerViewBanner.BannerAdapter adapter;

    BannerItemClickListener(RecyclerViewBanner.BannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v){
        if (adapter.banner.listener != null){
            // Uses the banner's current position wrapped by item count, so position 7 with 3 items
            // reports index 1.
            adapter.banner.listener.onBannerClick(adapter.banner.position % adapter.banner.items.size());
        }
    }
}
