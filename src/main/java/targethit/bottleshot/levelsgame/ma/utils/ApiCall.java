package targethit.bottleshot.levelsgame.ma.utils;

import com.singular.sdk.Singular;

import targethit.bottleshot.levelsgame.ma.MyApplication;

/**
 * Reports events and the consent status to Singular.
 */
public class ApiCall {

    public static void trackEvent(String eventName) {
        Singular.event(eventName);
    }

    /**
     * Sends OPT_IN or OPT_OUT as an event, with the stored advertising id when there is one.
     */
    public static void trackConsent(String status) {
        String advertisingId = AppPreferenceManager.getInstance(MyApplication.getApplication())
                .getString(AppConstant.ADVERTISING_ID);
        if (advertisingId == null) {
            Singular.event(status);
        } else {
            Singular.event(status, "advertising_id", advertisingId);
        }
    }
}
