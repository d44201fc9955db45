package com.pririnor.news.Fragment;

import com.google.android.gms.ads.AdListener;
import com.pririnor.news.Controller.LogUtils;

class MineAdListener extends AdListener
{
    final MineFragment fragment;

    MineAdListener(MineFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        LogUtils.logDebug("", "MineFragment banner ad failed to load, errorCode=" + errorCode);
    }

    @Override
    public void onAdLoaded()
    {
        LogUtils.logDebug("", "MineFragment banner ad loaded");
    }
}
