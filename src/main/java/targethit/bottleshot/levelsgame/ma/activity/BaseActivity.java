/*
 * Decides whether ads may be shown and which tracking SDKs run, based on which ServerConfig group
 * flag is set. Subclasses call checkForConsentConditions and showManageDataPref. For the
 * consent-popup group this requests consent info through the User Messaging Platform, shows the
 * form if required, then reads the stored IAB TCF purpose string in initializeAdMobAds. The result
 * goes into the static AppConstant.canShowAd and into preferences. Subclasses are told through the
 * updateDataPreferenceView and onShowAd hooks, which do nothing here.
 */
package targethit.bottleshot.levelsgame.ma.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import targethit.bottleshot.levelsgame.ma.MyApplication;
import targethit.bottleshot.levelsgame.ma.R;
import targethit.bottleshot.levelsgame.ma.bottomconsentdialog.BottomSheetConsentDialog;
import targethit.bottleshot.levelsgame.ma.utils.ApiCall;
import targethit.bottleshot.levelsgame.ma.utils.AppConstant;
import targethit.bottleshot.levelsgame.ma.utils.AppPreferenceManager;
import targethit.bottleshot.levelsgame.ma.utils.ServerConfig;
import targethit.bottleshot.levelsgame.ma.utils.Utils;

public class BaseActivity extends AppCompatActivity {
    /**
     * Set in onCreate from the application context; null before that, so the consent helpers below
     * need onCreate to have run.
     */
    AppPreferenceManager preferences = null;
    Activity activity;
    private Dialog loadingDialog;
    /**
     * Assigned only when the consent-popup flag is on; isPrivacyOptionsRequired and
     * getConsentStatus dereference it and are reached only under that same flag.
     */
    private ConsentInformation consentInformation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        preferences = AppPreferenceManager.getInstance(MyApplication.getApplication().getApplicationContext());
        if (ServerConfig.groupThreeConsentPopupApk) {
            consentInformation = UserMessagingPlatform.getConsentInformation(BaseActivity.this);
        }
    }


    /**
     * India builds always enable ads, analytics and Singular. Manage-preferences builds do so only
     * after a stored opt-in; otherwise they still allow ads but stop Singular and Firebase
     * Analytics. Other groups are left untouched, and any throwable from the SDK calls is
     * swallowed.
     */
    void setStatusAccordingToApk() {
        try {
            if (ServerConfig.groupIndiaApk) {
                AppConstant.callSingularSdk(this);
                AppConstant.callFirebaseAnalytics(this);
                AppConstant.canShowAd = true;
                MyApplication.initializeMobileAdsSdk();
                AppConstant.getGoogleAdvertiserId(false, "");
                AppConstant.setOptoutForAppSetId();

            } else if (ServerConfig.groupTwoManagePreferencesApk) {
                if (AppConstant.isOptIN(this)) {
                    AppConstant.getGoogleAdvertiserId(false, "");
                    AppConstant.setOptoutForAppSetId();
                    AppConstant.canShowAd = true;
                    MyApplication.initializeMobileAdsSdk();
                    AppConstant.callSingularSdk(this);
                    AppConstant.callFirebaseAnalytics(this);
                } else {
                    AppConstant.canShowAd = true;
                    AppConstant.callSingularStopSdk(this);
                    AppConstant.stopFirebaseAnalytics(this);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    //    Group 3 implementation
    private void checkForFirebaseAndAppsFlyerInitialization() {
        // The consent service is asked only when the dialog is enabled and the popup has not yet
        // been shown this launch; otherwise the loading dialog opened by checkForConsentConditions
        // is closed at once.
        if (AppConstant.showConsentDialog()) {
            if (!AppConstant.isUniqueLaunchForPopUp) {
                getConsentStatus();
            } else {
                dismissDialogB();
            }
        } else {
            dismissDialogB();
        }
    }


    /**
     * Outside India builds, Singular is first set from the stored opt-in, then the group path may
     * change canShowAd. The Mobile Ads SDK starts here only if canShowAd is already true. For
     * group three the consent request is asynchronous, so this check sees the value from before
     * the request, and the callbacks start ads themselves.
     */
    void checkForConsentConditions() {
        if (!ServerConfig.groupIndiaApk) {
            // Singular runs only with an opt-in; the consent callbacks update it once known.
            checkSingular(AppConstant.isOptIN(this));
            if (ServerConfig.groupThreeConsentPopupApk) {
                showLoadingDialogB();
                checkForFirebaseAndAppsFlyerInitialization();
            } else if (ServerConfig.groupFourBanGAApk) {
                checkForGroupFour();
                checkSingular(AppConstant.isOptIN(this));
            }
            //Initializing sdk for group 3 and 4
            if (AppConstant.canShowAd) {
                MyApplication.initializeMobileAdsSdk();
            }
        } else {
            //Initializing sdk for group 1
            AppConstant.canShowAd = true;
            MyApplication.initializeMobileAdsSdk();
            AppConstant.callSingularSdk(this);
            AppConstant.callFirebaseAnalytics(this);
        }
        onShowAd();
    }

    /**
     * With the dialog enabled, an opt-in allows ads. Without one, the consent sheet is launched
     * only while the static isUniqueLaunchForPopUp is still false, and it is set true before
     * launching. Exceptions come back wrapped in RuntimeException.
     */
    private void checkForGroupFour() {
        try {
            if (AppConstant.showConsentDialog()) {
                if (AppConstant.isOptIN(this)) {
                    AppConstant.canShowAd = true;
                } else {
                    if (!AppConstant.isUniqueLaunchForPopUp) {
                        AppConstant.isUniqueLaunchForPopUp = true;
                        Intent intent = new Intent(this, BottomSheetConsentDialog.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Group three shows the button when the consent SDK says privacy options are required; other
     * non-India groups show it after an opt-in. India builds leave the button's visibility and
     * click handler unchanged.
     */
    void showManageDataPref(View btnOptOut) {
        if (!ServerConfig.groupIndiaApk) {
            if (ServerConfig.groupThreeConsentPopupApk) {
                if (isPrivacyOptionsRequired()) {
                    btnOptOut.setVisibility(View.VISIBLE);
                } else {
                    btnOptOut.setVisibility(View.GONE);
                }
            } else {
                if (AppConstant.isOptIN(BaseActivity.this)) {
                    btnOptOut.setVisibility(View.VISIBLE);
                } else {
                    btnOptOut.setVisibility(View.GONE);
                }
            }
            btnOptOut.setOnClickListener(v1 -> {
                if (ServerConfig.groupThreeConsentPopupApk) {
                    UserMessagingPlatform.showPrivacyOptionsForm(BaseActivity.this, formError -> {
                        if (formError != null) {
                            Utils.showErrorCustomToast(formError.getMessage() != null ? formError.getMessage() : "");
                        } else {
                            // true marks a change the user made, so initializeAdMobAds also saves
                            // the opt-in and fetches the advertising id.
                            initializeAdMobAds(consentInformation, true);
                            updateDataPreferenceView();
                        }
                    });
                } else {
                    Intent intent = new Intent(BaseActivity.this, OptOutActivity.class);
                    intent.putExtra("isFromSideMenu", true);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });
        }
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * OBTAINED applies the stored TCF choice, REQUIRED loads the form, and NOT_REQUIRED enables
     * ads directly. UNKNOWN, other values and a request error only close the loading dialog.
     */
    private void getConsentStatus() {

        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId(MyApplication.md5(android_id).toUpperCase())
                .build();

        ConsentRequestParameters parameterss = new ConsentRequestParameters
                .Builder()
                .setConsentDebugSettings(debugSettings)
                .setTagForUnderAgeOfConsent(false)
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation.requestConsentInfoUpdate(
                BaseActivity.this,
                params,
                () -> {
                    // The consent information state was updated.
                    // You are now ready to check if a form is available.

                    int consentStatus = consentInformation.getConsentStatus();

                    switch (consentStatus) {
                        case ConsentInformation.ConsentStatus.OBTAINED:
                            dismissDialogB();

                            Log.v("ConsentStatus==OBTAINED", "==3");
                            updateDataPreferenceView();
                            // false because no new user choice was made, so the opt-in is not
                            // saved again.
                            initializeAdMobAds(consentInformation, false);
                            break;
                        case ConsentInformation.ConsentStatus.REQUIRED:
                            loadFormConsent(consentInformation);

                            Log.v("ConsentStatus==REQUIRED", "==2");
                            Log.v("ConsentStatus==UNKNOWN", "==0");
                            break;
                        case ConsentInformation.ConsentStatus.NOT_REQUIRED:
                            dismissDialogB();
                            Log.v("ConsentStatus==NOT_REQU", "==1");
                            consentNotRequired();
                            break;
                        case ConsentInformation.ConsentStatus.UNKNOWN:
                            dismissDialogB();
                            Log.v("ConsentStatus==UNKNOWN", "==0");
                            break;
                        default:
                            dismissDialogB();
                            break;
                    }
                },
                formError -> {
                    // Handle the error.
                    dismissDialogB();
                });
    }

    /**
     * The allow/deny flag is cleared before the form is shown, so consent counts as not given
     * until the form result is applied.
     */
    private void loadFormConsent(ConsentInformation consentInformation) {
        if (consentInformation.isConsentFormAvailable()) {
            preferences.setBoolean("IS_CONSENT_ALLOW_DENY", false);
            preferences.setBoolean("isUniqueLaunchForSended", false);
            loadForm(consentInformation);
        } else {
            dismissDialogB();
        }
    }

    /**
     * Records consent as allowed, starts Singular, enables ads and starts the Mobile Ads SDK, then
     * notifies the subclass.
     */
    private void consentNotRequired() {
        preferences.setBoolean("IS_CONSENT_ALLOW_DENY", true);
        AppConstant.callSingularSdk(this);
        AppConstant.canShowAd = true;
        preferences.setBoolean("isUniqueLaunchForSended", false);
        MyApplication.initializeMobileAdsSdk();
        onShowAd();
        Log.v("Consent======", "NOT_REQUIRED===");
    }

    /**
     * Closes the loading dialog in every outcome. On success it marks the popup as shown for this
     * launch and treats the new TCF string as a change the user made.
     */
    private void loadForm(ConsentInformation information) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(BaseActivity.this,
                (FormError formError) -> {
                    dismissDialogB();
                    if (formError != null) {
                        Utils.showErrorCustomToast(formError.getMessage());
                    } else {
                        AppConstant.isUniqueLaunchForPopUp = true;
                        updateDataPreferenceView();
                        initializeAdMobAds(information, true);
                    }
                }
        );
    }

    /**
     * Hook run after consent state changes; subclasses refresh their data-preference UI here.
     */
    void updateDataPreferenceView() {
        //Overriding method
    }


    /**
     * Reads the TCF purpose-consent string the consent SDK stores in default SharedPreferences; a
     * leading '1' (first purpose granted) permits ads. For example "1111" enables ads and
     * Singular. "0111", or a missing key read as "", disables ads and stops Singular, and reports
     * OPT_OUT if getConsentStatus is already true.
     */
    private void initializeAdMobAds(ConsentInformation information, boolean isFromDataPreferenceBtnClick) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this);
        String purposeConsent = sharedPreferences.getString("IABTCF_PurposeConsents", "");

        if (purposeConsent.startsWith("1")) {
            if (isFromDataPreferenceBtnClick) {
                // Only a change the user made saves the opt-in; the automatic check on each launch
                // does not.
                saveConsentStatusWithGaIdOnLocalAndServer();
            }
            AppConstant.canShowAd = true;
            preferences.setBoolean("isUniqueLaunchForSended", false);
            preferences.setBoolean("IS_CONSENT_ALLOW_DENY", true);
            updateDataPreferenceView();
        } else {
            if (preferences.getConsentStatus()) {
                updateGaiDConsentStatus();
            }
            AppConstant.canShowAd = false;
            preferences.setBoolean("IS_CONSENT_ALLOW_DENY", false);
            updateDataPreferenceView();
        }
        checkSingular(purposeConsent.startsWith("1"));
        onShowAd();
    }

    /**
     * Starts the Singular SDK on true, stops it otherwise.
     */
    private void checkSingular(Boolean aBoolean) {
        if (aBoolean) {
            AppConstant.callSingularSdk(this);
        } else {
            AppConstant.callSingularStopSdk(this);
        }
    }

    /**
     * Stores the consent-status flag as true and sends an OPT_OUT tracking event.
     */
    private void updateGaiDConsentStatus() {
        preferences.setConsentStatus(true);
        ApiCall.trackConsent("OPT_OUT");
    }


    /**
     * Stores the consent-status flag, then fetches the advertising id tagged OPT_IN.
     */
    private void saveConsentStatusWithGaIdOnLocalAndServer() {
        preferences.setConsentStatus(true);
        AppConstant.getGoogleAdvertiserId(true, "OPT_IN");
        AppConstant.setOptoutForAppSetId();
    }

    /**
     * Clears the field after dismissing, so repeated calls from several callback paths do nothing;
     * throwables are swallowed.
     */
    public void dismissDialogB() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Closes any previous dialog first so only one is tracked.
     */
    public void showLoadingDialogB() {
        try {
            dismissDialogB();
            loadingDialog = Utils.loadingDialog(BaseActivity.this, R.layout.please_wait_dialog);
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Hook run once consent handling has set canShowAd; subclasses react to ad permission here.
     */
    public void onShowAd() {
        //Overriding method
    }
}
