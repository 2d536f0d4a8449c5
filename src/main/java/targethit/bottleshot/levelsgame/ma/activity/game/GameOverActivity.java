/*
 * Game-over screen, shown in portrait after GameActivity finishes itself. Play again shows a
 * rewarded ad and then starts a fresh GameActivity. Back to home shows an interstitial and then
 * finishes this activity. Both buttons first send the conversion event through ApiCall and
 * Firebase. The two ad flows share one loading dialog through showLoadingDialog and dismissDialog,
 * and report paid-event revenue to Singular.
 */
package targethit.bottleshot.levelsgame.ma.activity.game;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

import targethit.bottleshot.levelsgame.ma.databinding.ActivityGameOverBinding;
import targethit.bottleshot.levelsgame.ma.utils.AdMobUnitIds;
import targethit.bottleshot.levelsgame.ma.utils.ApiCall;
import targethit.bottleshot.levelsgame.ma.utils.AppConstant;
import targethit.bottleshot.levelsgame.ma.utils.FirebaseEvents;
import targethit.bottleshot.levelsgame.ma.utils.SingularEvents;
import targethit.bottleshot.levelsgame.ma.utils.Utils;

public class GameOverActivity extends AppCompatActivity {

    private ActivityGameOverBinding binding;
    /**
     * The loading dialog currently shown by an ad flow, or null. It is managed only by
     * showLoadingDialog and dismissDialog.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is locked to portrait, while GameActivity switches itself back to
        // landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = ActivityGameOverBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());


        // The callback is registered disabled, so it never receives back events.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {

            }
        });


        binding.playAgainImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The conversion event is sent on every click, before any ad or network check. A
                // click that fails for lack of network is still counted.
                ApiCall.trackEvent(SingularEvents.conversion);
                AppConstant.sendFirebaseEvent(FirebaseEvents.conversion);
                afterGameReward();
            }
        });

        binding.backToHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApiCall.trackEvent(SingularEvents.conversion);
                AppConstant.sendFirebaseEvent(FirebaseEvents.conversion);
                // The back-to-home button uses its own interstitial unit id, separate from the one
                // used in the game screen.
                onBackInterstitial(AdMobUnitIds.interstitial_back_to_home);
            }
        });

    }

    /**
     * Restarts the game after a rewarded ad. If ads are off, it restarts at once. Without network
     * it only shows a toast and stays on this screen. Otherwise the restart happens when the ad is
     * dismissed, fails to load or fails to show.
     */
    private void afterGameReward() {
        try {
            if (!AppConstant.canShowAd) {
                startActivity();
                return;
            }

            boolean isNetworkConnected = Utils.isNetworkConnected(this);
            if (!isNetworkConnected) {
                Utils.showErrorCustomToast("Please check your internet connection");
                return;
            }

            showLoadingDialog();
            AdRequest adRequest = AppConstant.getAdrequest(this);

            RewardedAd.load(this, AdMobUnitIds.reward_game_over, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    try {
                        dismissDialog();
                        startActivity();
                    } catch (Throwable t) {

                    }
                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    try {
                        dismissDialog();
                        // The reward listener is empty, so the restart does not depend on the
                        // reward being earned.
                        rewardedAd.show(GameOverActivity.this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                            }
                        });

                        // The content callback is attached after show is called. Dismissal or a
                        // show failure both start the new game.
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                try {
                                    startActivity();
                                } catch (Throwable t) {

                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                try {
                                    dismissDialog();
                                    startActivity();
                                } catch (Throwable t) {

                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                dismissDialog();
                            }

                        });

                    } catch (Throwable t) {
                        // This catch only dismisses the loading dialog and does not start the
                        // game.
                        dismissDialog();
                    }

                    // Revenue is converted from micros, so 500,000 micros is reported as 0.5.
                    rewardedAd.setOnPaidEventListener(adValue -> {
                        SingularAdData adData = new SingularAdData("AdMob",adValue.getCurrencyCode(),
                                (double)adValue.getValueMicros()/1000000);
                        adData.withAdUnitId(rewardedAd.getAdUnitId())
                                .withNetworkName(rewardedAd.getResponseInfo().getMediationAdapterClassName());
                        Singular.adRevenue(adData);
                    });


                }
            });
        } catch (Throwable t) {
            dismissDialog();
            startActivity();
        }
    }


    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }


    /**
     * Same flow as GameActivity.onBackInterstitial: finish immediately when ads are off, otherwise
     * finish after the interstitial or on any failure. With no network it only shows a toast, and
     * no orientation change is needed because this screen stays in portrait.
     */
    void onBackInterstitial(String unitId) {
        try {
            if (!AppConstant.canShowAd) {
                finish();
                return;
            }
            if (!Utils.isNetworkConnected(this)) {
                Utils.showErrorCustomToast("Please check your internet connection");
                return;
            }
            showLoadingDialog();
            AdRequest adRequest = AppConstant.getAdrequest(GameOverActivity.this);
            InterstitialAd.load(GameOverActivity.this, unitId, adRequest, new InterstitialAdLoadCallback() {

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                    try {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                try {
                                    // The loading dialog was already dismissed when the ad
                                    // appeared.
                                    finish();
                                } catch (Throwable t) {

                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                                try {
                                    dismissDialog();
                                    finish();
                                } catch (Throwable t) {

                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                dismissDialog();
                            }
                        });
                        interstitialAd.show(GameOverActivity.this);
                    } catch (Throwable t) {
                        dismissDialog();
                        finish();
                    }

                    try {
                        interstitialAd.setOnPaidEventListener(adValue -> {
                            SingularAdData adData = new SingularAdData("AdMob",adValue.getCurrencyCode(),
                                    (double)adValue.getValueMicros()/1000000);
                            adData.withAdUnitId(interstitialAd.getAdUnitId())
                                    .withNetworkName(interstitialAd.getResponseInfo().getMediationAdapterClassName());
                            Singular.adRevenue(adData);
                        });
                    } catch (Throwable t) {

                    }

                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                    try {
                        dismissDialog();
                        // A load failure still finishes the activity, so the button never stops
                        // working.
                        finish();
                    } catch (Throwable t) {

                    }
                }
            });
        } catch (Throwable e) {
            // Any exception during setup also finishes the activity.
            dismissDialog();
            finish();
        }
    }


    /**
     * Any earlier dialog is dismissed first, so at most one is tracked. A null result from
     * Utils.loadingDialog means no dialog is shown.
     */
    private void showLoadingDialog() {
        try {
            dismissDialog();
            loadingDialog = Utils.loadingDialog(this);
            if (loadingDialog != null) loadingDialog.show();
        } catch (Throwable t) {

        }
    }

    /**
     * Setting the field to null makes repeated calls harmless, since several callbacks call this
     * method for the same ad.
     */
    private void dismissDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable t) {

        }
    }

    /**
     * This is a no-argument overload: the inner call resolves to the Activity method taking an
     * Intent, so it does not recurse. Finishing afterward keeps this screen out of the back stack
     * behind the new game.
     */
    private void startActivity() {
        Intent intent = new Intent(this, GameActivity.class);
        startActivity(intent);
        finish();
    }

}
