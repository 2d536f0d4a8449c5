package targethit.bottleshot.levelsgame.ma.utils;

/**
 * Policy page addresses shown on Home and in the consent sheet.
 */
public class AppConstants {
    public static final String tAndC = "https://example.com/terms-and-conditions";
    public static final String privacyPolicy = "https://example.com/privacy-policy";
    public static final String cookiesPolicy = "https://example.com/cookie-policy";
}
