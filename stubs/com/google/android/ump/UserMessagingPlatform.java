/*
 * Stand-in for Google's User Messaging Platform, which is not served here. See README.md,
 * "Stand-ins".
 */
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The consent form is a plain dialog with Consent and Do not consent. The choice is written where
 * the TCF string lives (every purpose 1 or 0), then the listener is called with no error.
 */
public class UserMessagingPlatform {
    private static final String PURPOSES = "11111111111";

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        if (getConsentInformation(activity).choiceStored()) {
            listener.onConsentFormDismissed(null);
        } else {
            showPrivacyOptionsForm(activity, listener);
        }
    }

    public static void showPrivacyOptionsForm(Activity activity, OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("This app and its partners ask for your consent to use your data for ads and measurement.")
                .setCancelable(false)
                .setPositiveButton("Consent", (dialog, which) -> store(activity, PURPOSES, listener))
                .setNegativeButton("Do not consent", (dialog, which) -> store(activity, PURPOSES.replace('1', '0'), listener))
                .show();
    }

    private static void store(Activity activity, String purposeConsents, OnConsentFormDismissedListener listener) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(ConsentInformation.PURPOSE_CONSENTS, purposeConsents).apply();
        listener.onConsentFormDismissed(null);
    }
}
