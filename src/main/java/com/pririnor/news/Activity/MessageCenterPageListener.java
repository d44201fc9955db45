package com.pririnor.news.Activity;

import android.support.v4.view.ViewPager;

/**
 * Records the pager position on the activity. The other two callbacks are deliberately empty.
 */
class MessageCenterPageListener implements ViewPager.e {

    final MessageCenterActivity activity;

    MessageCenterPageListener(MessageCenterActivity activity1) {
        activity = activity1;
    }

    @Override
    public void a(int state) {
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int position) {
        // Only b does work here.
        activity.selectIndex = position;
    }
}
