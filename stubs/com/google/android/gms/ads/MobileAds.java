/*
 * Stand-in for Google Mobile Ads, which is not served here in the version the app calls.
 * See README.md, "Stand-ins".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Starts the SDK: here it only records that it was started. */
public class MobileAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        if (!initialized) {
            initialized = true;
            Log.i("MobileAds", "initialized");
        }
    }
}
