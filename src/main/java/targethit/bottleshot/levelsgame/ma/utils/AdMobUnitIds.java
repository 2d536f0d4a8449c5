/*
 * Maps each ad placement of the game to an ad unit id. The seven rewarded placements share one
 * unit and the three interstitial placements share another, so one placement can move to its own
 * unit by changing a single line here, without touching the screens that read it.
 */
package targethit.bottleshot.levelsgame.ma.utils;

/**
 * Ad unit ids: Google's public test units for rewarded and interstitial ads.
 */
public class AdMobUnitIds {
    private static final String REWARDED_TEST = "ca-app-pub-3940256099942544/5224354917";
    private static final String INTERSTITIAL_TEST = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Each name is a placement; screens pick the constant and never the raw unit id.
     */
    public static final String reward_home_play_game = REWARDED_TEST;
    public static final String reward_G1 = REWARDED_TEST;
    public static final String reward_G2 = REWARDED_TEST;
    public static final String reward_G3 = REWARDED_TEST;
    public static final String reward_G4 = REWARDED_TEST;
    public static final String reward_G5 = REWARDED_TEST;
    public static final String reward_game_over = REWARDED_TEST;
    public static final String interstitial_phn_back_press_gamescreen = INTERSTITIAL_TEST;
    public static final String interstitial_game_back_icon = INTERSTITIAL_TEST;
    public static final String interstitial_back_to_home = INTERSTITIAL_TEST;
}
