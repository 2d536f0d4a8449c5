/*
 * Stand-in for Google's User Messaging Platform, which is not served here. See README.md,
 * "Stand-ins".
 */
package com.google.android.ump;

import android.content.Context;

/** Debug settings are accepted and have no effect here. */
public class ConsentDebugSettings {
    public static class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setDebugGeography(int debugGeography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedDeviceId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
