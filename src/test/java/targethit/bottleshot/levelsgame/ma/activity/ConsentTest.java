/*
 * Checks, for each of the four build groups, what Home's start does with consent: whether it asks,
 * how ads and Singular tracking end up, and whether the data-preferences button shows. Each test
 * picks a group with Phone.group, which resets the process statics, then starts the app through
 * Phone and drives it by view id names. Stored preferences live on between Phone.start calls
 * within a test, so a second start checks what a restarted process does with the saved choice.
 */
package targethit.bottleshot.levelsgame.ma.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.singular.sdk.Singular;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import targethit.bottleshot.levelsgame.ma.Phone;
import targethit.bottleshot.levelsgame.ma.R;
import targethit.bottleshot.levelsgame.ma.bottomconsentdialog.BottomSheetConsentDialog;
import targethit.bottleshot.levelsgame.ma.utils.AppConstant;
import targethit.bottleshot.levelsgame.ma.utils.AppPreferenceManager;

/** Consent and ads per build group, on Home's start and resume. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * Reads the same stored flag the app uses, so the assertion follows the saved choice rather
     * than the in-memory canShowAd.
     */
    private static boolean optedIn() {
        return AppConstant.isOptIN(RuntimeEnvironment.getApplication());
    }

    /**
     * Read from the default shared preferences, where the IAB TCF keys are kept, not from the
     * app's own preference file.
     */
    private static String purposeConsents() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("IABTCF_PurposeConsents", null);
    }

    @Test
    public void groupOneTurnsAdsAndTrackingOnWithoutAsking() throws Exception {
        Phone.group(1);
        Phone phone = Phone.start();

        assertTrue(AppConstant.canShowAd);
        assertFalse(Singular.isAllTrackingStopped());
        assertNull(phone.dialog());
        assertTrue(phone.top() instanceof HomeActivity);
        assertFalse("group 1 has no data preferences to manage", phone.view("btn_opt_out").isShown());
    }

    @Test
    public void groupTwoAppliesTheStoredOptInOnStart() throws Exception {
        Phone.group(2);
        Phone phone = Phone.start();
        assertTrue(AppConstant.canShowAd);
        assertEquals(View.GONE, phone.view("btn_opt_out").getVisibility());
        // Without a stored opt-in, the first start must not have stored an app set id.
        assertNull(AppPreferenceManager.getInstance(phone.top()).getString(AppConstant.APP_SET_ID));

        AppPreferenceManager.getInstance(phone.top()).setBoolean("IS_CONSENT_ALLOW_DENY", true);
        phone = Phone.start();
        assertTrue(AppConstant.canShowAd);
        assertEquals(View.VISIBLE, phone.view("btn_opt_out").getVisibility());
        // The app set id arrives from a background task, so wait for it as a phone would.
        String appSetId = null;
        // Allows up to 250 tries of 20 ms each, about five seconds, before the assertion below
        // fails.
        for (int tries = 0; appSetId == null && tries < 250; tries++) {
            Thread.sleep(20);
            phone.settle();
            appSetId = AppPreferenceManager.getInstance(phone.top()).getString(AppConstant.APP_SET_ID);
        }
        assertTrue(appSetId != null);
    }

    @Test
    public void groupThreeAsksOnFirstStartAndConsentTurnsAdsOn() throws Exception {
        Phone.group(3);
        Phone phone = Phone.start();
        assertEquals("Consent", ((TextView) phone.view("button1")).getText().toString());
        assertTrue("nothing is tracked before consent", Singular.isAllTrackingStopped());
        // The first shown dialog is the please-wait dialog; it must still be up while the consent
        // form asks.
        Dialog pleaseWait = ShadowDialog.getShownDialogs().get(0);
        assertTrue(pleaseWait.isShowing());
        assertEquals(pleaseWait.getContext().getString(R.string.please_wait),
                ((TextView) pleaseWait.findViewById(R.id.tv_counter)).getText().toString());

        phone.step("button1");

        assertNull("the please-wait dialog is dismissed", phone.dialog());
        assertTrue(AppConstant.canShowAd);
        assertTrue(optedIn());
        // Consent must store one 1 per purpose in the purpose string.
        assertEquals("11111111111", purposeConsents());
        assertEquals(View.VISIBLE, phone.view("btn_opt_out").getVisibility());

        // A fresh process over the same stored preferences.
        phone = Phone.start();
        assertNull("a stored choice is not asked again", phone.dialog());
        assertTrue(AppConstant.canShowAd);
    }

    @Test
    public void groupThreeDoNotConsentLeavesAdsOffAndPrivacyOptionsReRead() throws Exception {
        Phone.group(3);
        Phone phone = Phone.start();
        phone.step("button2");
        assertNull(phone.dialog());
        assertFalse(AppConstant.canShowAd);
        assertFalse(optedIn());

        // btn_opt_out reopens the form, so button1 and button2 here change a choice already made.
        phone.step("btn_opt_out");
        phone.step("button1");
        assertTrue(AppConstant.canShowAd);
        assertTrue(optedIn());

        phone.step("btn_opt_out");
        phone.step("button2");
        assertFalse(AppConstant.canShowAd);
        assertFalse(optedIn());
        // Withdrawing consent must be reported to Singular as an OPT_OUT event.
        assertTrue(Phone.singularLog().contains("event OPT_OUT"));
    }

    @Test
    public void groupFourOpensTheConsentSheetOnceWithoutOptIn() throws Exception {
        Phone.group(4);
        Phone phone = Phone.start();
        // The sheet is itself the foreground activity, so its buttons are stepped by id like any
        // other view.
        assertTrue(phone.top() instanceof BottomSheetConsentDialog);

        phone.step("deny");
        assertTrue(phone.top() instanceof HomeActivity);
        assertFalse(AppConstant.canShowAd);
        assertTrue("nothing is tracked without an opt-in", Singular.isAllTrackingStopped());
        assertEquals(View.GONE, phone.view("btn_opt_out").getVisibility());
    }

    @Test
    public void groupFourAllowIsKeptAcrossARestart() throws Exception {
        Phone.group(4);
        Phone phone = Phone.start();
        phone.step("allow");
        assertTrue(phone.top() instanceof HomeActivity);
        assertTrue(AppConstant.canShowAd);
        assertEquals(View.VISIBLE, phone.view("btn_opt_out").getVisibility());

        // The stored allow must hold, so the restart lands on Home without the sheet.
        phone = Phone.start();
        assertTrue(optedIn());
        assertTrue(AppConstant.canShowAd);
        assertTrue(phone.top() instanceof HomeActivity);
    }
}
