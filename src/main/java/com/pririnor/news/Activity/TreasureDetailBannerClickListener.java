/*
 * Banner tap handler for TreasureDetailActivity that only logs the link of the banner that was
 * tapped.
 */
package com.pririnor.news.Activity;

import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Model.Banners;
import com.pririnor.news.View.RecyclerViewBanner;

import java.util.ArrayList;

class TreasureDetailBannerClickListener implements RecyclerViewBanner.BannerClickListener {

    final TreasureDetailActivity activity;
    final ArrayList banners;

    TreasureDetailBannerClickListener(TreasureDetailActivity activity, ArrayList banners) {
        this.activity = activity;
        this.banners = banners;
    }

    @Override
    public void onBannerClick(int position) {
        // The raw list element is cast to Banners, and position is used as is, so it must be a
        // valid index into banners.
        LogUtils.logDebug("轮播图片点击：", ((Banners)banners.get(position)).getLink());
    }

}
