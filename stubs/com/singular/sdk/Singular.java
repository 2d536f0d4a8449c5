/*
 * Stand-in for the Singular SDK, which is not served here. See README.md, "Stand-ins".
 */
package com.singular.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/** Logs each event and ad revenue under the tag Singular while tracking is on, drops them otherwise. */
public class Singular {
    private static final String TAG = "Singular";
    private static boolean initialized;
    private static boolean stopped;

    public static boolean init(Context context, SingularConfig config) {
        initialized = config.apiKey != null && !config.apiKey.isEmpty();
        stopped = false;
        return initialized;
    }

    public static void event(String name, Object... attributes) {
        log("event " + name + (attributes.length == 0 ? "" : " " + Arrays.toString(attributes)));
    }

    public static void adRevenue(SingularAdData adData) {
        log("adRevenue " + adData);
    }

    public static void stopAllTracking() {
        stopped = true;
    }

    public static void resumeAllTracking() {
        stopped = false;
    }

    public static boolean isAllTrackingStopped() {
        return stopped;
    }

    private static void log(String message) {
        if (initialized && !stopped) {
            Log.i(TAG, message);
        }
    }
}
