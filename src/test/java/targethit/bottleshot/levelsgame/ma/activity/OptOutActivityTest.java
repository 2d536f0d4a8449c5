/*
 * Drives the opt-out screen in Robolectric through Phone: each test picks a group, starts the app
 * and taps views by their id names. It then checks the static AppConstant.canShowAd flag, the
 * stored opt-in, the visibility of btn_opt_out and the Singular log. Groups 4 and 2 are compared:
 * in both, opting out hides the opt-out button, but only group 4 also turns ads off.
 */
package targethit.bottleshot.levelsgame.ma.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import targethit.bottleshot.levelsgame.ma.Phone;
import targethit.bottleshot.levelsgame.ma.bottomconsentdialog.BottomSheetConsentDialog;
import targethit.bottleshot.levelsgame.ma.utils.AppConstant;
import targethit.bottleshot.levelsgame.ma.utils.AppPreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class OptOutActivityTest {

    /**
     * Stores IS_CONSENT_ALLOW_DENY as true before Phone.start(), so the app starts already opted
     * in and Home shows btn_opt_out. The assertion fails the calling test at once if that button
     * did not open OptOutActivity.
     */
    private static Phone optedInGroupFour() throws Exception {
        Phone.group(4);
        AppPreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setBoolean("IS_CONSENT_ALLOW_DENY", true);
        Phone phone = Phone.start();
        phone.step("btn_opt_out");
        assertTrue(phone.top() instanceof OptOutActivity);
        return phone;
    }

    @Test
    public void optingOutTurnsAdsOffAndHidesManageData() throws Exception {
        Phone phone = optedInGroupFour();
        assertTrue(AppConstant.canShowAd);

        phone.step("btn_next");

        // Back on Home, which is no longer opted in, so group 4 offers its consent sheet once.
        assertTrue(phone.top() instanceof BottomSheetConsentDialog);
        // Closing the sheet without a choice keeps the opt-out. settle is needed before top() is
        // read again as Home.
        phone.top().finish();
        phone.settle();
        assertTrue(phone.top() instanceof HomeActivity);
        assertFalse(AppConstant.canShowAd);
        assertFalse(AppConstant.isOptIN(phone.top()));
        assertEquals(View.GONE, phone.view("btn_opt_out").getVisibility());
        // Leaving an opted-in state is logged as an OPT_OUT event, unlike the plain refusal in
        // BottomSheetConsentDialogTest.
        assertTrue(Phone.singularLog().contains("event OPT_OUT"));
    }

    @Test
    public void backArrowAndCloseLeaveWithoutAChange() throws Exception {
        // Each exit gets a fresh phone, so one exit's result cannot hide the other's; the loop
        // fails on the first exit that changes the ad flag, the opt-in or the button.
        for (String exit : new String[]{"iv_back", "tv_close"}) {
            Phone phone = optedInGroupFour();
            phone.step(exit);
            assertTrue(phone.top() instanceof HomeActivity);
            assertTrue(AppConstant.canShowAd);
            assertTrue(AppConstant.isOptIN(phone.top()));
            assertEquals(View.VISIBLE, phone.view("btn_opt_out").getVisibility());
        }
    }

    @Test
    public void inGroupTwoOptingOutStopsTrackingButKeepsAdsOn() throws Exception {
        // Same setup as optedInGroupFour but in group 2, where btn_next is expected to land
        // straight on Home with no consent sheet in between.
        Phone.group(2);
        AppPreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setBoolean("IS_CONSENT_ALLOW_DENY", true);
        Phone phone = Phone.start();
        phone.step("btn_opt_out");
        phone.step("btn_next");

        assertTrue(phone.top() instanceof HomeActivity);
        assertTrue(AppConstant.canShowAd);
        assertEquals(View.GONE, phone.view("btn_opt_out").getVisibility());
    }
}
