/*
 * Supplies banner images to the Mine tab carousel by loading each banner's link value into the
 * view with Glide.
 */
package com.pririnor.news.Fragment;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pririnor.news.Model.Banners;
import com.pririnor.news.View.RecyclerViewBanner;

import java.util.ArrayList;

class MineBannerImageLoader implements RecyclerViewBanner.BannerImageLoader
{
    final Mine2Fragment fragment;
    final ArrayList banners;

    MineBannerImageLoader(Mine2Fragment fragment, ArrayList banners)
    {
        this.fragment = fragment;
        this.banners = banners;
    }

    @Override
    public void loadImage(int i, ImageView imageView)
    {
        // The modulo maps any position onto the list, so the carousel can scroll without end; with
        // 3 banners, position 4 shows banner 1. The list must not be empty. Disk caching is off,
        // but the memory cache stays in use.
        com.bumptech.glide.Glide.with(imageView.getContext()).load(((Banners) banners.get(i % banners.size())).getLink()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(0).dontAnimate().into(imageView);
    }
}
