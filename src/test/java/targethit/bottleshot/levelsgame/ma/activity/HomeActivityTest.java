/*
 * Drives HomeActivity through Phone as a user would: its layout and policy links, Play with ads
 * off and on, the rewarded-ad dialog's paths, and the double back press that quits. The build
 * group sets ads on or off: group 1 turns them on without asking, and group 3 after button2 leaves
 * them off. Each test starts a new process with Phone.group and Phone.start, then steps views by
 * id name and settles the main looper, so phone.top() reflects started and finished activities.
 */
package targethit.bottleshot.levelsgame.ma.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;
import java.util.Arrays;

import targethit.bottleshot.levelsgame.ma.Phone;
import targethit.bottleshot.levelsgame.ma.R;
import targethit.bottleshot.levelsgame.ma.activity.game.GameActivity;
import targethit.bottleshot.levelsgame.ma.utils.AppConstant;
import targethit.bottleshot.levelsgame.ma.utils.AppConstants;
import targethit.bottleshot.levelsgame.ma.utils.AppPreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsInPortraitWithPlayManageDataAndThreePolicyLinks() throws Exception {
        Phone.group(2);
        // Stored before start, so the first start already sees an opt-in and shows btn_opt_out.
        AppPreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setBoolean("IS_CONSENT_ALLOW_DENY", true);
        Phone phone = Phone.start();

        assertTrue(phone.top() instanceof HomeActivity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, phone.top().getRequestedOrientation());
        assertTrue(phone.view("btn_next").isShown());
        assertTrue(phone.view("btn_opt_out").isShown());
        TextView policy = phone.view("policy");
        // The policy text must be Spanned, with one URLSpan per link, in the order terms, privacy,
        // cookies.
        URLSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), URLSpan.class);
        assertEquals(Arrays.asList(AppConstants.tAndC, AppConstants.privacyPolicy, AppConstants.cookiesPolicy),
                Arrays.stream(links).map(URLSpan::getURL).toList());
        // Without a movement method, the spans would not react to taps.
        assertTrue(policy.getMovementMethod() != null);
    }

    @Test
    public void withAdsOffPlayStartsTheGameAtOnce() throws Exception {
        Phone.group(3);
        Phone phone = Phone.start();
        phone.step("button2");
        assertFalse(AppConstant.canShowAd);

        // With canShowAd false, Play skips the ad dialog entirely.
        phone.step("btn_next");

        assertTrue(phone.top() instanceof GameActivity);
    }

    @Test
    public void withAdsOnPlayOffersTheAdAndNotNowClosesTheDialog() throws Exception {
        Phone.group(1);
        Phone phone = Phone.start();

        phone.step("btn_next");
        // With ads on, Play opens the offer dialog instead of the game.
        assertTrue(phone.dialog().findViewById(R.id.dialogTxt).isShown());

        phone.step("notNowTxt");
        assertNull(phone.dialog());
        assertTrue(phone.top() instanceof HomeActivity);
    }

    @Test
    public void watchingTheAdStartsTheGameWhenTheAdCloses() throws Exception {
        Phone.group(1);
        Phone phone = Phone.start();
        phone.step("btn_next");

        // Clicked directly instead of stepped, so the loading dialog can be checked before the
        // looper runs the ad load.
        phone.view("iv_watch_now").performClick();
        TextView loading = phone.dialog().findViewById(R.id.tv_counter);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.loading_ad), loading.getText().toString());
        assertTrue(phone.top() instanceof HomeActivity);

        // Settling runs the ad load, show and close. The game starts only on close, and both
        // reward events are logged.
        phone.settle();
        assertNull(phone.dialog());
        assertTrue(phone.top() instanceof GameActivity);
        assertTrue(Phone.singularLog().contains("event NURewardAdWatchRequest"));
        assertTrue(Phone.singularLog().contains("event NURewardAdWatchComplete"));
    }

    @Test
    public void leavingHomeWhileTheAdLoadsShowsNoAdAndStartsNoGame() throws Exception {
        Phone.group(1);
        Phone phone = Phone.start();
        HomeActivity home = (HomeActivity) phone.top();
        phone.step("btn_next");
        phone.view("iv_watch_now").performClick();

        // Pausing Home before the looper runs must keep the loaded ad from showing, so the
        // MobileAds log has no showing line.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        phone.settle();
        assertTrue(ShadowLog.getLogsForTag("MobileAds").stream().noneMatch(item -> item.msg.startsWith("showing")));
        assertTrue(phone.top() instanceof HomeActivity);

        // On resume, the loading dialog must already be gone.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        assertNull("no loading dialog is left on return", phone.dialog());
    }

    @Test
    public void offlineTheAdShowsTheErrorToastAndNoGame() throws Exception {
        Phone.group(1);
        Phone phone = Phone.start();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes isNetworkConnected report offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        phone.step("btn_next");
        phone.step("iv_watch_now");

        assertTrue(phone.top() instanceof HomeActivity);
        // The error toast has a custom view, so its text is read from tvMessage rather than from
        // the toast text.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage);
        assertEquals("Please check your internet connection", message.getText().toString());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() throws Exception {
        Phone.group(1);
        Phone phone = Phone.start();

        phone.step("back");
        assertTrue(phone.top() instanceof HomeActivity);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.press_back_agin_exit),
                ShadowToast.getTextOfLatestToast());

        // Moving the clock past two seconds expires the first press, so the next back shows the
        // toast again rather than quitting.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        phone.step("back");
        assertTrue(phone.top() instanceof HomeActivity);

        phone.step("back");
        // A null top means every activity has finished, which Phone reports as a closed app.
        assertNull(phone.top());
    }
}
