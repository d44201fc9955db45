/*
 * Supplies banner images to RecyclerViewBanner by loading the link of the matching Banners entry
 * into the given ImageView with Glide.
 */
package com.pririnor.news.Fragment;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pririnor.news.Model.Banners;
import com.pririnor.news.View.RecyclerViewBanner;

import java.util.ArrayList;

class GoldCoinBannerBinder implements RecyclerViewBanner.BannerImageLoader
{
    final GoldCoinFragment fragment;
    final ArrayList banners;

    GoldCoinBannerBinder(GoldCoinFragment fragment, ArrayList banners)
    {
        this.fragment = fragment;
        this.banners = banners;
    }

    @Override
    public void loadImage(int position, ImageView imageView)
    {
        // The position wraps with modulo, so position 7 over 3 banners shows index 1, and the list
        // must be non-empty. Memory and disk caches are both skipped, so each bind fetches the
        // image again.
        com.bumptech.glide.Glide.with(imageView.getContext()).load(((Banners)banners.get(position % banners.size())).getLink()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(0).dontAnimate().into(imageView);
    }
}
