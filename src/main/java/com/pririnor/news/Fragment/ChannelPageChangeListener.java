package com.pririnor.news.Fragment;

import android.support.v4.view.ViewPager;

/**
 * All three callbacks are empty, so page changes cause no action here.
 */
class ChannelPageChangeListener implements ViewPager.OnPageChangeListener
{
    final HomeNewsFragment fragment;

    ChannelPageChangeListener(HomeNewsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int i)
    {
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {

    }
}
