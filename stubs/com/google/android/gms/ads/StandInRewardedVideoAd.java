/*
 * Part of the Google Mobile Ads stand-in: the rewarded video ad that
 * MobileAds.getRewardedVideoAdInstance hands out (the SDK's own is internal). It fetches and
 * plays no video: loadAd marks the ad loaded and calls onRewardedVideoAdLoaded on the main looper;
 * show uses the loaded ad up and calls, in order, onRewardedVideoAdOpened, onRewardedVideoStarted,
 * onRewarded (type "coins", amount 1) and onRewardedVideoAdClosed, as when a user watches the
 * whole video and closes it. pause and resume have nothing to pause; destroy drops the listener
 * and the loaded ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

final class StandInRewardedVideoAd implements RewardedVideoAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    @Override
    public void loadAd(String adUnitId, AdRequest adRequest) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewarded(new RewardItem() {
                    @Override
                    public String getType() {
                        return "coins";
                    }

                    @Override
                    public int getAmount() {
                        return 1;
                    }
                });
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    @Override
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void pause(Context context) {
    }

    @Override
    public void resume(Context context) {
    }

    @Override
    public void destroy(Context context) {
        listener = null;
        loaded = false;
    }
}
