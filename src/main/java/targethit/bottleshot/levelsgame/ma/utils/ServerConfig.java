package targethit.bottleshot.levelsgame.ma.utils;

/**
 * Build group flags; exactly one is true. This build is group 3, the consent popup.
 */
public class ServerConfig {
    public static boolean groupIndiaApk = false;
    public static boolean groupTwoManagePreferencesApk = false;
    public static boolean groupThreeConsentPopupApk = true;
    public static boolean groupFourBanGAApk = false;
}
