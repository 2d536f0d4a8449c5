/*
 * Holds process-wide ad and consent flags and wraps the SDK switches that the screens flip on a
 * consent choice. isOptIN reads the stored choice, and canShowAd gates ads for the running
 * process. The Singular and Firebase pairs turn tracking on or off. getGoogleAdvertiserId stores
 * the advertising id so that ApiCall.trackConsent can attach it, and it sends the status only
 * after the read attempt.
 */
package targethit.bottleshot.levelsgame.ma.utils;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularConfig;

import targethit.bottleshot.levelsgame.ma.MyApplication;

/**
 * App-wide ad and consent state, and the calls that start or stop ads, Singular and Firebase.
 */
public class AppConstant {

    /**
     * These are preference keys; ApiCall reads ADVERTISING_ID back through AppPreferenceManager.
     */
    public static final String ADVERTISING_ID = "ADVERTISING_ID";
    public static final String APP_SET_ID = "APP_SET_ID";
    private static final String SINGULAR_API_KEY = "SINGULAR_API_KEY";
    private static final String SINGULAR_SECRET = "SINGULAR_SECRET";

    /**
     * These are plain statics that are not persisted, so each new process starts with ads off
     * until some code sets canShowAd again.
     */
    public static boolean canShowAd = false;
    public static boolean isUniqueLaunchForPopUp = false;
    private static boolean isSingularInitialized = false;

    public static boolean isOptIN(Context context) {
        return AppPreferenceManager.getInstance(context).getBoolean("IS_CONSENT_ALLOW_DENY");
    }

    /**
     * The consent popup and ban-GA builds ask for consent.
     */
    public static boolean showConsentDialog() {
        return ServerConfig.groupThreeConsentPopupApk || ServerConfig.groupFourBanGAApk;
    }

    public static AdRequest getAdrequest(Context context) {
        return new AdRequest.Builder().build();
    }

    public static void callSingularSdk(Context context) {
        // The result of Singular.init is kept, so init runs once per process after a success, and
        // a failed init is tried again on the next call.
        if (!isSingularInitialized) {
            isSingularInitialized = Singular.init(context.getApplicationContext(),
                    new SingularConfig(SINGULAR_API_KEY, SINGULAR_SECRET));
        }
        // Resuming here undoes an earlier callSingularStopSdk, so calling this method on opt-in
        // restarts tracking.
        if (Singular.isAllTrackingStopped()) {
            Singular.resumeAllTracking();
        }
    }

    public static void callSingularStopSdk(Context context) {
        Singular.stopAllTracking();
    }

    public static void callFirebaseAnalytics(Context context) {
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true);
    }

    public static void stopFirebaseAnalytics(Context context) {
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(false);
    }

    public static void sendFirebaseEvent(String eventName) {
        FirebaseAnalytics.getInstance(MyApplication.getApplication()).logEvent(eventName, null);
    }

    /**
     * Reads the advertising id off the main thread and keeps it. When send is true the status is
     * reported, also when no id can be read.
     */
    public static void getGoogleAdvertiserId(boolean send, String status) {
        Context context = MyApplication.getApplication();
        // getAdvertisingIdInfo blocks and may not run on the main thread. Any failure leaves the
        // stored id as it was, and the status is still sent.
        new Thread(() -> {
            try {
                String id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                AppPreferenceManager.getInstance(context).setString(ADVERTISING_ID, id);
            } catch (Exception ignored) {
            }
            if (send) {
                ApiCall.trackConsent(status);
            }
        }).start();
    }

    public static void setOptoutForAppSetId() {
        Context context = MyApplication.getApplication();
        AppSet.getClient(context).getAppSetIdInfo().addOnSuccessListener(info ->
                AppPreferenceManager.getInstance(context).setString(APP_SET_ID, info.getId()));
    }
}
