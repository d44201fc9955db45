/*
 * Stand-in for Google Mobile Ads' RewardedVideoAd: a rewarded video ad. The instance that
 * MobileAds.getRewardedVideoAdInstance hands out is StandInRewardedVideoAd (in the ads package).
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {
    void loadAd(String adUnitId, AdRequest adRequest);

    boolean isLoaded();

    void show();

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void pause(Context context);

    void resume(Context context);

    void destroy(Context context);
}
