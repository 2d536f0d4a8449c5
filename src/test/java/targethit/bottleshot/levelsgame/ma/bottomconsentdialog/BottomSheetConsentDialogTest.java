/*
 * Tests the group 4 consent sheet that opens over Home at start. Allow and deny store the choice
 * and set AppConstant.canShowAd. Two learn-more toggles show and hide the cookie policy in a
 * WebView. Back needs two presses to leave the app, and a touch outside closes the sheet without
 * storing a choice.
 */
package targethit.bottleshot.levelsgame.ma.bottomconsentdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import targethit.bottleshot.levelsgame.ma.Phone;
import targethit.bottleshot.levelsgame.ma.activity.HomeActivity;
import targethit.bottleshot.levelsgame.ma.utils.AppConstant;
import targethit.bottleshot.levelsgame.ma.utils.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetConsentDialogTest {

    /**
     * No consent preference is stored first, and for group 4, start is expected to leave the sheet
     * on top.
     */
    private static Phone sheet() throws Exception {
        Phone.group(4);
        Phone phone = Phone.start();
        assertTrue(phone.top() instanceof BottomSheetConsentDialog);
        return phone;
    }

    @Test
    public void allowStoresTheOptInAndTurnsAdsOn() throws Exception {
        Phone phone = sheet();
        phone.step("allow");
        assertTrue(phone.top() instanceof HomeActivity);
        assertTrue(AppConstant.canShowAd);
        assertTrue(AppConstant.isOptIN(phone.top()));
    }

    @Test
    public void denyStoresTheOptOutAndTurnsAdsOff() throws Exception {
        Phone phone = sheet();
        phone.step("deny");
        assertTrue(phone.top() instanceof HomeActivity);
        assertFalse(AppConstant.canShowAd);
        assertFalse(AppConstant.isOptIN(phone.top()));
        assertFalse("a refusal with no earlier opt-in is not tracked", Phone.singularLog().contains("event OPT_OUT"));
    }

    @Test
    public void eachLearnMoreToggleShowsTheCookiePolicyAndHidesIt() throws Exception {
        // Each toggle gets its own fresh phone, so the details start hidden for both.
        for (String toggle : new String[]{"rlmore", "tvlearnmore"}) {
            Phone phone = sheet();
            View details = phone.view("rllearn_deatils");
            assertEquals(View.GONE, details.getVisibility());

            phone.step(toggle);
            assertEquals(View.VISIBLE, details.getVisibility());
            // Opening the details loads the cookie policy URL into the sheet's WebView.
            assertEquals(AppConstants.cookiesPolicy, shadowOf((WebView) phone.view("webView")).getLastLoadedUrl());

            phone.step(toggle);
            assertEquals(View.GONE, details.getVisibility());
        }
    }

    @Test
    public void backOnceWarnsAndTwiceLeavesTheApp() throws Exception {
        Phone phone = sheet();
        phone.step("back");
        // The first back keeps the sheet up and only warns with a toast.
        assertTrue(phone.top() instanceof BottomSheetConsentDialog);
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());

        phone.step("back");
        // A null top means no activity is left, so the second back closed the app.
        assertNull(phone.top());
    }

    @Test
    public void aTouchOutsideClosesTheSheetWithoutAChoice() throws Exception {
        Phone phone = sheet();
        // ACTION_OUTSIDE at (-50, -50) is a touch off the sheet's window; settle then lets the
        // sheet finish before top() is read.
        phone.top().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -50, -50, 0));
        phone.settle();
        assertTrue(phone.top() instanceof HomeActivity);
        // No choice was stored, so the user is not counted as opted in.
        assertFalse(AppConstant.isOptIN(phone.top()));
    }
}
