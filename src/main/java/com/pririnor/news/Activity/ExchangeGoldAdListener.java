/*
 * Keeps an interstitial ad preloaded for ExchangeGoldActivity. It uses the activity's adLoading
 * flag so that a second request does not start while one is still loading.
 */
package com.pririnor.news.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.pririnor.news.Controller.LogUtils;

class ExchangeGoldAdListener extends AdListener {
    final ExchangeGoldActivity activity;

    ExchangeGoldAdListener(ExchangeGoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {//关闭插页广告
        // After the ad closes, a new one is requested only when none is loading and none is
        // already loaded.
        if (!activity.adLoading && !activity.mInterstitialAd.isLoaded()) {//关闭插页广告，重新请求
            activity.adLoading = true;
            activity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {//插页广告加载失败
        // Clearing the flag after a failure lets the next close try the request again.
        activity.adLoading = false;
        LogUtils.logDebug("", "ExchangeGoldActivity插页加载失败 errorCode=" + errorCode);
    }

    @Override
    public void onAdLoaded() {//插页广告加载成功
        // Clearing the flag after a success allows later reloads.
        activity.adLoading = false;
        LogUtils.logDebug("", "ExchangeGoldActivity插页加载成功");
    }
}
