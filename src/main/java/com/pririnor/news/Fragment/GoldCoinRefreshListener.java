/*
 * Pull-to-refresh handler for GoldCoinFragment. It calls loadProducts directly, with no
 * loading-flag check or page reset here.
 */
package com.pririnor.news.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class GoldCoinRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    final GoldCoinFragment fragment;

    GoldCoinRefreshListener(GoldCoinFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadProducts();
    }
}
