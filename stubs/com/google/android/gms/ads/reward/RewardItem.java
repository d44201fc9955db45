/*
 * Stand-in for Google Mobile Ads' RewardItem: the reward type and amount that a watched rewarded
 * video grants.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
