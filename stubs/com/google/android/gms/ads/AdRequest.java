/*
 * Stand-in for Google Mobile Ads, which is not served here in the version the app calls.
 * See README.md, "Stand-ins".
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
