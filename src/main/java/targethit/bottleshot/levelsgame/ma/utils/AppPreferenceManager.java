/*
 * Wraps one private SharedPreferences file behind a lazily built singleton. Writes use apply, so
 * they reach memory at once and disk later. Reads default to false for booleans and null for
 * strings.
 */
package targethit.bottleshot.levelsgame.ma.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one instance over the app's SharedPreferences.
 */
public class AppPreferenceManager {

    private static final String PREFERENCES_NAME = "app_preferences";
    private static final String CONSENT_STATUS = "CONSENT_STATUS";
    private static AppPreferenceManager instance;
    private final SharedPreferences preferences;

    private AppPreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads can't build two instances. It is built from the application
     * context, so the first caller's activity does not back it.
     */
    public static synchronized AppPreferenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferenceManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    /**
     * Whether a consent status was already recorded.
     */
    public boolean getConsentStatus() {
        // This is a different key from IS_CONSENT_ALLOW_DENY: it records that a choice was made,
        // not which choice.
        return getBoolean(CONSENT_STATUS);
    }

    public void setConsentStatus(boolean recorded) {
        setBoolean(CONSENT_STATUS, recorded);
    }
}
