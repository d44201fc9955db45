/*
 * Repeating Runnable: each run bumps the banner's position and smooth-scrolls to it, calls
 * scrollToNext when auto scrolling is on, then reposts itself after banner.delay.
 */
package com.pririnor.news.View;

class BannerAutoScroll implements Runnable {

    final RecyclerViewBanner banner;

    BannerAutoScroll(RecyclerViewBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        //移动到下一张图片
        banner.recyclerView.smoothScrollToPosition(++banner.position);
        if (banner.autoScroll){
            banner.scrollToNext();
        }
        banner.handler.postDelayed(this, banner.delay);
    }
}
