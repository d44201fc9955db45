/*
 * Stand-in for Google Mobile Ads' MobileAds (the ad service). It loads nothing from a network:
 * initialize keeps the app id, getRewardedVideoAdInstance hands out a rewarded video ad whose
 * loads and shows call its listener the way the SDK does (see reward.RewardedVideoAd).
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static String applicationCode;

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
        MobileAds.applicationCode = applicationCode;
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new StandInRewardedVideoAd();
    }
}
