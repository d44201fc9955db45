package com.pririnor.news.Fragment;

import android.support.v4.view.ViewPager;

/**
 * All three callbacks are empty, so page changes cause no action here.
 */
class HomePageChangeListener implements ViewPager.e
{
    final HomeNewsFragment fragment;

    HomePageChangeListener(HomeNewsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void a(int i)
    {
    }

    @Override
    public void b(int i)
    {

    }
}
