/*
 * Loads each banner image for TreasureDetailActivity with Glide, using the banner's link as the
 * image source.
 */
package com.pririnor.news.Activity;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pririnor.news.Model.Banners;
import com.pririnor.news.View.RecyclerViewBanner;

import java.util.ArrayList;

class TreasureDetailBannerImageLoader implements RecyclerViewBanner.BannerImageLoader {

    final TreasureDetailActivity activity;
    final ArrayList banners;

    TreasureDetailBannerImageLoader(TreasureDetailActivity activity, ArrayList banners) {
        this.activity = activity;
        this.banners = banners;
    }

    @Override
    public void loadImage(int position, ImageView imageView) {
        // position % size wraps the position, e.g. position 5 with 3 banners loads index 2;
        // banners must not be empty, or the modulo throws. Disk caching is off, memory caching is
        // on, and no animation is used.
        com.bumptech.glide.Glide.with(imageView.getContext())
                .load(((Banners)banners.get(position % banners.size())).getLink())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(0)
                .dontAnimate()
                .into(imageView);
    }

}
