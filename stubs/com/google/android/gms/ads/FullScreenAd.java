/*
 * Stand-in for Google Mobile Ads, which is not served here in the version the app calls.
 * See README.md, "Stand-ins".
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * What the rewarded and the interstitial ad share: every load fills on the main looper, and
 * show() plays the ad by posting shown, the reward, then dismissed to the callback set by then.
 */
public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** No ad server here, so no impression is paid and the listener is never called. */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    protected static void onMainLooper(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    protected void play(Runnable reward) {
        Log.i("MobileAds", "showing " + getClass().getSimpleName() + " " + adUnitId);
        onMainLooper(() -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent();
            reward.run();
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
    }
}
