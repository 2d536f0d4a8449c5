/*
 * Exercises GameActivity, a WebView game page whose console messages work as markers for ad
 * breaks, group dialogs and the end of the game. Tests reach the activity through game() or build
 * it directly, feed "console:" markers and taps through Phone, and check WebView pause and resume,
 * the requested orientation, the shown dialogs and which activity is on top. Offline paths are
 * covered by clearing the active network on the Robolectric ConnectivityManager shadow. Group 3
 * covers play with ads off.
 */
package targethit.bottleshot.levelsgame.ma.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import targethit.bottleshot.levelsgame.ma.Phone;
import targethit.bottleshot.levelsgame.ma.R;
import targethit.bottleshot.levelsgame.ma.activity.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /** Group 1 has ads on: Play, watch the ad, and the game is on top. */
    static Phone game() throws Exception {
        Phone.group(1);
        Phone phone = Phone.start();
        phone.step("btn_next");
        phone.step("iv_watch_now");
        // Fails the calling test right here if the ad did not lead into the game, so every caller
        // starts with GameActivity on top.
        assertTrue(phone.top() instanceof GameActivity);
        return phone;
    }

    @Test
    public void loadsTheGamePageInLandscapeWithASpinnerUntilItFinishes() throws Exception {
        Phone.group(1);
        // Built directly rather than through Phone.start, so the spinner and load checks see the
        // state right after setup, before any page-finished callback.
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.mainGameWeb);
        View spinner = activity.findViewById(R.id.pbMain);

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals("file:///android_asset/bottleshot/index.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // Robolectric's WebView loads nothing, so the finish is raised by hand through the
        // WebViewClient the activity installed.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, spinner.getVisibility());
    }

    @Test
    public void aCompletedGroupPausesForItsDialogAndWatchingResumesAfterTheAd() throws Exception {
        Phone phone = game();
        WebView web = phone.view("mainGameWeb");

        // After these two markers the group dialog is up, the WebView is paused and the screen has
        // turned to portrait.
        phone.step("console:completed_group3");
        phone.step("console:G3_rewardedAd");
        assertEquals("Group 3 Completed!", ((TextView) phone.view("dialogHeading")).getText().toString());
        assertTrue(shadowOf(web).wasOnPauseCalled());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, phone.top().getRequestedOrientation());

        // Counts the dialogs shown so far, so any dialog opened by the next two markers would show
        // up as a difference; GameCompleted must also leave the game on top.
        int dialogs = ShadowDialog.getShownDialogs().size();
        phone.step("console:G4_rewardedAd");
        phone.step("console:GameCompleted");
        assertEquals("markers are ignored while the dialog is up", dialogs, ShadowDialog.getShownDialogs().size());
        assertTrue(phone.top() instanceof GameActivity);

        // Watching the ad closes the dialog, resumes the WebView and returns to landscape.
        phone.step("iv_watch_now");
        assertNull(phone.dialog());
        assertTrue(shadowOf(web).wasOnResumeCalled());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, phone.top().getRequestedOrientation());
        assertTrue(phone.top() instanceof GameActivity);
    }

    @Test
    public void notNowOnAGroupDialogEndsTheGame() throws Exception {
        Phone phone = game();
        phone.step("console:G1_rewardedAd");
        // notNowTxt on the dialog raised by G1_rewardedAd goes straight to GameOverActivity.
        phone.step("notNowTxt");
        assertTrue(phone.top() instanceof GameOverActivity);
    }

    @Test
    public void theHomeMarkerResumesPlayAfterTheInterstitial() throws Exception {
        Phone phone = game();
        WebView web = phone.view("mainGameWeb");
        // A single step both pauses and resumes the WebView, so the interstitial has shown and
        // been dismissed by the time step returns.
        phone.step("console:backToHome_interstitialAd");
        assertTrue(shadowOf(web).wasOnPauseCalled());
        assertTrue(shadowOf(web).wasOnResumeCalled());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, phone.top().getRequestedOrientation());
        assertTrue(phone.top() instanceof GameActivity);

        // A group marker right after the break still opens a dialog, so the break leaves nothing
        // that blocks later markers.
        phone.step("console:G2_rewardedAd");
        assertTrue("markers count again after the ad", phone.dialog() != null);
    }

    @Test
    public void offlineEachAdBreakResumesPlay() throws Exception {
        Phone phone = game();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection for the rest of this test.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // Offline, the interstitial break still ends back in landscape and lets markers through
        // again.
        phone.step("console:backToHome_interstitialAd");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, phone.top().getRequestedOrientation());
        phone.step("console:G1_rewardedAd");
        assertTrue("markers count again after the interstitial break", phone.dialog() != null);

        // Watching while offline also clears the dialog and returns to landscape; the G2 marker
        // then shows that the rewarded break is over too.
        phone.step("iv_watch_now");
        assertNull(phone.dialog());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, phone.top().getRequestedOrientation());
        phone.step("console:G2_rewardedAd");
        assertTrue("markers count again after the rewarded break", phone.dialog() != null);
    }

    @Test
    public void withAdsOffTheAdMarkersAreDroppedAndGameCompletedEndsTheGame() throws Exception {
        // Group 3 has ads off: button2 and then btn_next lead into the game without a watch step.
        Phone.group(3);
        Phone phone = Phone.start();
        phone.step("button2");
        phone.step("btn_next");
        WebView web = phone.view("mainGameWeb");

        // Both ad markers are dropped: no dialog opens and the WebView is never paused.
        phone.step("console:G2_rewardedAd");
        phone.step("console:backToHome_interstitialAd");
        assertNull(phone.dialog());
        assertFalse(shadowOf(web).wasOnPauseCalled());

        // With no ad in the way, GameCompleted moves directly to GameOverActivity.
        phone.step("console:GameCompleted");
        assertTrue(phone.top() instanceof GameOverActivity);
    }

    @Test
    public void backShowsTheInterstitialAndLeavesOrStaysOffline() throws Exception {
        Phone phone = game();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network so it can be put back after the offline back press.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Offline, back stays in the game in landscape and shows the custom error toast, whose
        // text sits in tvMessage inside the toast's own view.
        phone.step("back");
        assertTrue(phone.top() instanceof GameActivity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, phone.top().getRequestedOrientation());
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage);
        assertEquals("Please check your internet connection", message.getText().toString());

        // With the network restored, back is expected to close the game onto Home.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        phone.step("back");
        assertTrue(phone.top() instanceof HomeActivity);
    }
}
