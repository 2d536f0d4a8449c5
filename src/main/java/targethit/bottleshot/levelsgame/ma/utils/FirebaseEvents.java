package targethit.bottleshot.levelsgame.ma.utils;

/**
 * Event names logged to Firebase Analytics.
 */
public class FirebaseEvents {
    public static final String conversion = "conversion";
}
