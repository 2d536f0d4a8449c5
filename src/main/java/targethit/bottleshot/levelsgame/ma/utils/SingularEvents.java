/*
 * Event names sent to Singular as written; the reward pair marks an ad request and its completion.
 */
package targethit.bottleshot.levelsgame.ma.utils;

/**
 * Event names sent to Singular.
 */
public class SingularEvents {
    public static final String NURewardAdWatchRequest = "NURewardAdWatchRequest";
    public static final String NURewardAdWatchComplete = "NURewardAdWatchComplete";
    public static final String conversion = "conversion";
}
