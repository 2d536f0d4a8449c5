package targethit.bottleshot.levelsgame.ma;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The application named in the manifest. It keeps the running instance for code that has no
 * context of its own, starts the Mobile Ads SDK and hashes the consent test device id.
 */
public class MyApplication extends Application {

    private static MyApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static MyApplication getApplication() {
        return application;
    }

    public static void initializeMobileAdsSdk() {
        MobileAds.initialize(application);
    }

    /**
     * The MD5 of the string as lower-case hex, for example "d41d8cd98f00b204e9800998ecf8427e" for "".
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
