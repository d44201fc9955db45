/*
 * Copies each newly selected ViewPager page index into the activity's selectIndex, so the field
 * tracks the visible page. For example, settling on the second page stores 1, because indexes
 * start at 0.
 */
package com.pririnor.news.Activity;

import android.support.v4.view.ViewPager;

class MessageCenterPageListener implements ViewPager.OnPageChangeListener {

    final MessageCenterActivity activity;

    MessageCenterPageListener(MessageCenterActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only onPageSelected does work here.
        activity.selectIndex = position;
    }
}
