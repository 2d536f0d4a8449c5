/*
 * Home screen that locks portrait, applies the build-group startup status, and on each resume
 * reruns the consent checks and refreshes the manage-data button. The play button opens
 * GameActivity directly when ads are not allowed. Otherwise it offers a dialog that loads a
 * rewarded ad. The game starts after the ad is dismissed or fails to show or load, but an ad that
 * loads while the screen is hidden starts nothing. A second back press within two seconds exits.
 */
package targethit.bottleshot.levelsgame.ma.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

import targethit.bottleshot.levelsgame.ma.R;
import targethit.bottleshot.levelsgame.ma.activity.game.GameActivity;
import targethit.bottleshot.levelsgame.ma.databinding.ActivityHomeBinding;
import targethit.bottleshot.levelsgame.ma.utils.AdMobUnitIds;
import targethit.bottleshot.levelsgame.ma.utils.ApiCall;
import targethit.bottleshot.levelsgame.ma.utils.AppConstant;
import targethit.bottleshot.levelsgame.ma.utils.AppConstants;
import targethit.bottleshot.levelsgame.ma.utils.SingularEvents;
import targethit.bottleshot.levelsgame.ma.utils.Utils;

public class HomeActivity extends BaseActivity {

    /**
     * Set by the first back press and reset by a runnable posted for two seconds later.
     */
    private boolean doubleBackToExitPressedOnce;
    private ActivityHomeBinding binding;
    /**
     * Loading dialog for rewarded-ad loads, separate from the one BaseActivity uses for consent.
     */
    private Dialog loadingDialog;
    /**
     * False between onPause and onResume; a rewarded ad loaded while false is not shown.
     */
    private boolean isVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = ActivityHomeBinding.inflate(LayoutInflater.from(this));
        View view = binding.getRoot();
        setContentView(view);
        // Runs in onCreate, before the onResume consent checks, so India and manage-preferences
        // builds have set canShowAd by then.
        setStatusAccordingToApk();

        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (doubleBackToExitPressedOnce) {
                    // A second press within the window closes this activity and those below it in
                    // the task.
                    finishAffinity();
                    return;
                }
                doubleBackToExitPressedOnce = true;
                Toast.makeText(HomeActivity.this, getString(R.string.press_back_agin_exit), Toast.LENGTH_SHORT).show();
                new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
            }
        });

        // canShowAd is read on each click, so it reflects the latest consent result.
        binding.btnNext.setOnClickListener(v -> {
                if (!AppConstant.canShowAd) {
                    startActivity();
                } else {
                    playGameDialog();
                }
        });

        // Links to the terms, privacy and cookie URLs; LinkMovementMethod below opens them on tap.
        binding.policy.setText(android.text.Html.fromHtml("By using the app you agree to our " + "<a href='" + AppConstants.tAndC + "'>" + "T&C</a>," + "<a href='" + AppConstants.privacyPolicy + "'>" + " Privacy Policy" + "</a>" + " and " + "<a href='" + AppConstants.cookiesPolicy + "'>" + " Cookie Policy" + "</a>"));
        binding.policy.setLinkTextColor(Color.parseColor("#FFFFFF"));
        binding.policy.setClickable(true);
        binding.policy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        // Rerun on each resume so consent changes made on other screens take effect here.
        checkForConsentConditions();
        showManageDataPref(binding.btnOptOut);
    }

    @Override
    void updateDataPreferenceView() {
        super.updateDataPreferenceView();
        // Keeps the manage-data button matched to consent changes from the base-class callbacks.
        showManageDataPref(binding.btnOptOut);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the ad loading dialog so it does not outlive the activity.
        dismissDialog();
    }


    /**
     * The dialog can't be cancelled: Play now dismisses it and starts the rewarded-ad flow, and
     * Not now only dismisses it. Any throwable is swallowed.
     */
    private void playGameDialog() {
        try {
            final Dialog dialog = Utils.getDialog(HomeActivity.this, R.layout.start_game_dialog);
            dialog.setCancelable(false);
            TextView notNowTxt = dialog.findViewById(R.id.notNowTxt);
            ImageView playNowBtn = dialog.findViewById(R.id.iv_watch_now);
            playNowBtn.setOnClickListener(v -> {
                        dialog.dismiss();
                        play_game();
                    }
            );
            notNowTxt.setOnClickListener(v -> {
                dialog.dismiss();

            });
            dialog.show();
        } catch (Throwable ignore) {
        }
    }

    /**
     * canShowAd is checked again because it may have changed while the dialog was open. Offline,
     * only a toast appears. A throwable during setup closes the loading dialog and starts the game
     * anyway.
     */
    public void play_game() {
        try {
            if (!AppConstant.canShowAd) {
                startActivity();
            } else {
                if (Utils.isNetworkConnected(HomeActivity.this)) {
                    showLoadingDialog();
                    AdRequest adRequest = AppConstant.getAdrequest(HomeActivity.this);
                    RewardedAd.load(HomeActivity.this, AdMobUnitIds.reward_home_play_game, adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            try {
                                dismissDialog();
                                startActivity();
                            } catch (Throwable ignore) {
                            }
                        }

                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                            // Away from Home the ad is not shown and the game not started.
                            dismissDialog();
                            if (isVisible) {
                                try {
                                    dismissDialog();
                                    // The reward callback is empty; the game starts from
                                    // onAdDismissedFullScreenContent whether or not the reward was
                                    // earned.
                                    rewardedAd.show(HomeActivity.this, rewardItem -> {

                                    });
                                    // Registered after show(); both dismissal and a show failure
                                    // lead into GameActivity.
                                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            try {
                                                ApiCall.trackEvent(SingularEvents.NURewardAdWatchComplete);
                                                startActivity();
                                            } catch (Throwable ignore) {
                                            }
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                            try {
                                                startActivity();
                                                dismissDialog();
                                            } catch (Throwable ignore) {
                                            }
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            dismissDialog();
                                        }
                                    });
                                } catch (Throwable ignored) {
                                    dismissDialog();
                                }
                            }
                            // Reports each paid impression to Singular; the value arrives in
                            // micros, so 1,500,000 becomes 1.5 in the given currency.
                            rewardedAd.setOnPaidEventListener(value -> {
                                SingularAdData adData = new SingularAdData("AdMob", value.getCurrencyCode(), ((double) value.getValueMicros()) / 1e6);
                                adData.withAdUnitId(rewardedAd.getAdUnitId())
                                        .withNetworkName(rewardedAd.getResponseInfo().getMediationAdapterClassName());
                                Singular.adRevenue(adData);
                            });
                            // Sent for every loaded ad, whether or not it was shown.
                            ApiCall.trackEvent(SingularEvents.NURewardAdWatchRequest);
                        }
                    });
                } else {
                    Utils.showErrorCustomToast("Please check your internet connection");
                }
            }
        } catch (Throwable e) {
            dismissDialog();
            startActivity();
        }
    }

    /**
     * No-argument overload that opens GameActivity from the application context, swallowing any
     * throwable.
     */
    private void startActivity() {
        try {
            startActivity(new Intent(getApplicationContext(), GameActivity.class));
        } catch (Throwable ignore) {
        }
    }

    /**
     * Replaces any dialog still open so only one is tracked.
     */
    private void showLoadingDialog() {
        try {
            dismissDialog();
            loadingDialog = Utils.loadingDialog(this);
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        } catch (Throwable ignore) {
        }
    }

    private void dismissDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Empty override: the home screen does nothing extra when the base class signals that consent
     * handling is done.
     */
    @Override
    public void onShowAd() {
    }
}
