/*
 * Shows a consent screen over a transparent window and records the player's choice about ads.
 * onCreate inflates the view binding, sets the orientation and wires four click handlers. Two of
 * them toggle an inline panel whose WebView loads the cookie policy. Allow and Deny write consent
 * flags to shared preferences and to the static AppConstant.canShowAd, report the choice through
 * helper classes, then finish the activity. Leaving by the back button takes a second press within
 * three seconds, and that press also finishes the activities below this one in the task that share
 * its affinity.
 */
package targethit.bottleshot.levelsgame.ma.bottomconsentdialog;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import targethit.bottleshot.levelsgame.ma.MyApplication;
import targethit.bottleshot.levelsgame.ma.databinding.ActivityBottomSheetConsentDialogBinding;
import targethit.bottleshot.levelsgame.ma.utils.ApiCall;
import targethit.bottleshot.levelsgame.ma.utils.AppConstant;
import targethit.bottleshot.levelsgame.ma.utils.AppConstants;
import targethit.bottleshot.levelsgame.ma.utils.AppPreferenceManager;

public class BottomSheetConsentDialog extends AppCompatActivity {
    private ActivityBottomSheetConsentDialogBinding binding;
    private AppPreferenceManager appPreference;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only API 26 exactly gets no fixed orientation; every other level, older or newer, is
        // locked to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = ActivityBottomSheetConsentDialogBinding.inflate(getLayoutInflater());
        // The window background is made transparent so only the layout's own views paint a
        // backdrop.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(binding.getRoot());
        appPreference = AppPreferenceManager.getInstance(this);
        // A touch outside the window finishes the activity with no choice made, so neither consent
        // flag is written on that path.
        setFinishOnTouchOutside(true);

        // Tapping this row toggles the details panel. Each time the panel is shown the policy page
        // is loaded again, while hiding it only changes visibility.
        binding.rlmore.setOnClickListener(view -> {
            if (binding.rllearnDeatils.getVisibility() == View.VISIBLE) {
                binding.rllearnDeatils.setVisibility(View.GONE);
            } else {
                binding.rllearnDeatils.setVisibility(View.VISIBLE);
                loadUrl(AppConstants.cookiesPolicy);
            }
        });

        // This is the same toggle as the row above, so either control opens or closes the one
        // panel.
        binding.tvlearnmore.setOnClickListener(view -> {
            if (binding.rllearnDeatils.getVisibility() == View.VISIBLE) {
                binding.rllearnDeatils.setVisibility(View.GONE);
            } else {
                binding.rllearnDeatils.setVisibility(View.VISIBLE);
                loadUrl(AppConstants.cookiesPolicy);
            }
        });

        // Allow sets the in-memory ad flag and starts the ads SDK before writing preferences and
        // reporting, then finishes. "IS_CONSENT_ALLOW_DENY" is stored as true here and as false on
        // Deny.
        binding.allow.setOnClickListener(view -> {
            AppConstant.canShowAd = true;
            MyApplication.initializeMobileAdsSdk();
            AppPreferenceManager.getInstance(this).setBoolean("isUniqueLaunchForSended", false);
            AppPreferenceManager.getInstance(this).setBoolean("IS_CONSENT_ALLOW_DENY", true);
            saveConsentStatusWithGaIdOnLocalAndServer();
            finish();
        });
        // Deny reports the opt-out first, then clears the ad flag. It neither touches
        // "isUniqueLaunchForSended" nor starts the ads SDK.
        binding.deny.setOnClickListener(view -> {
            updateGaiDConsentStatus();
            AppConstant.canShowAd = false;
            AppPreferenceManager.getInstance(this).setBoolean("IS_CONSENT_ALLOW_DENY", false);
            finish();
        });
    }

    /**
     * Stores consent as granted locally, then passes true with "OPT_IN" to the advertiser-ID
     * helper and calls the app set ID helper.
     */
    private void saveConsentStatusWithGaIdOnLocalAndServer() {
        appPreference.setConsentStatus(true);
        AppConstant.getGoogleAdvertiserId(true, "OPT_IN");
        AppConstant.setOptoutForAppSetId();
    }

    /**
     * Stores consent as refused locally and sends an "OPT_OUT" event through ApiCall.
     */
    private void updateGaiDConsentStatus() {
        appPreference.setConsentStatus(false);
        ApiCall.trackConsent("OPT_OUT");
    }

    /**
     * Each call installs a fresh client and enables JavaScript before loading, so both are in
     * place even on the first reveal of the panel.
     */
    private void loadUrl(String url) {
        binding.webView.setWebViewClient(new MyWebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(url);
    }

    /**
     * Both overloads load every requested URL in this same view and return true, so link taps stay
     * inside the panel. The string overload is the one the platform calls on levels before the
     * request-based overload existed (API 24).
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * Load errors get no handling here; the panel shows whatever the WebView managed to
         * render.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        }
    }

    /**
     * Set by the first back press and cleared 3000 ms later by a posted callback. While it is
     * true, the next back press exits.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * Example: presses at 0 s and 2 s exit on the second press. Presses at 0 s and 4 s show the
     * toast twice, because the flag was reset at 3 s.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            finishAffinity();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce = false, 3000);
    }
}
