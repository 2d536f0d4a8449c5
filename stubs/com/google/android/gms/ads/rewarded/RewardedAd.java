/*
 * Stand-in for Google Mobile Ads, which is not served here in the version the app calls.
 * See README.md, "Stand-ins".
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        onMainLooper(() -> callback.onAdLoaded(new RewardedAd(adUnitId)));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        play(() -> listener.onUserEarnedReward(new RewardItem()));
    }
}
