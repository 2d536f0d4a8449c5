/*
 * Stand-in for Google's User Messaging Platform, which is not served here. See README.md,
 * "Stand-ins".
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

/**
 * Treats the device as one that must be asked: consent is REQUIRED until a choice is stored in
 * IABTCF_PurposeConsents, then OBTAINED; once updated, privacy options are REQUIRED.
 */
public class ConsentInformation {
    static final String PURPOSE_CONSENTS = "IABTCF_PurposeConsents";

    public static class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private final Context context;
    private boolean updated;

    ConsentInformation(Context context) {
        this.context = context.getApplicationContext();
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            updated = true;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() {
        if (!updated) return ConsentStatus.UNKNOWN;
        return choiceStored() ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
    }

    boolean choiceStored() {
        return PreferenceManager.getDefaultSharedPreferences(context).contains(PURPOSE_CONSENTS);
    }

    public boolean isConsentFormAvailable() {
        return updated;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return updated ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.UNKNOWN;
    }
}
