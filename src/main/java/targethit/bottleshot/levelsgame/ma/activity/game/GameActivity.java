/*
 * Hosts a bundled HTML game in a landscape WebView and turns the page's console messages into ad
 * flows and screen changes. onConsoleMessage reads each message: a group marker is stored in
 * grpNo, and ad tags pause the page, switch to portrait and start either an interstitial or the
 * level-complete dialog. A completion tag opens GameOverActivity. The isAdShow flag is set when an
 * ad flow starts and cleared in resumeGamePlay, so tags that arrive during an ad are ignored. Each
 * ad method tracks one loading dialog through showLoadingDialog and dismissDialog, reports
 * paid-event revenue to Singular, and ends by resuming the game or finishing the activity.
 */
package targethit.bottleshot.levelsgame.ma.activity.game;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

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

import targethit.bottleshot.levelsgame.ma.R;
import targethit.bottleshot.levelsgame.ma.databinding.ActivityGameBinding;
import targethit.bottleshot.levelsgame.ma.utils.AdMobUnitIds;
import targethit.bottleshot.levelsgame.ma.utils.AppConstant;
import targethit.bottleshot.levelsgame.ma.utils.Utils;

public class GameActivity extends AppCompatActivity {

    /**
     * True while an ad flow started by a console tag is running. While it is set, onConsoleMessage
     * ignores every ad and completion tag. resumeGamePlay resets it to false.
     */
    private Boolean isAdShow = false;
    /**
     * Holds the text that follows the completed_group marker in the most recent such message. It
     * is inserted verbatim into the level-complete dialog heading.
     */
    private String grpNo = "";
    private boolean doubleBackToExitPressedOnce;
    /**
     * The loading dialog currently shown by an ad flow, or null. showLoadingDialog replaces it and
     * dismissDialog clears it, so at most one is tracked at a time.
     */
    private Dialog loadingDialog;
    private ActivityGameBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The game itself runs in landscape. Every ad path switches to portrait first, and
        // resumeGamePlay switches back.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        binding = ActivityGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The callback is registered enabled, so it takes every back press on this screen,
        // including presses while an in-game ad flow is running; isAdShow is not checked here.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Switches to portrait before the interstitial. If there is no network,
                // onBackInterstitial shows a toast, switches back to landscape and the activity
                // stays open.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                onBackInterstitial(AdMobUnitIds.interstitial_phn_back_press_gamescreen);
            }
        });

        try {
            WebSettings webSettings = binding.mainGameWeb.getSettings();
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            binding.mainGameWeb.getSettings().setAllowContentAccess(true);
            binding.mainGameWeb.getSettings().setAllowFileAccess(true);
            binding.mainGameWeb.loadUrl("file:///android_asset/bottleshot/index.html");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // The web game reports its progress and ad requests through console messages.
        binding.mainGameWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Every message is logged before it is parsed, including messages that match no
                // tag.
                Log.d("WebView", consoleMessage.message());

                // An empty message skips all tag checks but is still reported as handled by the
                // return below.
                if (!(consoleMessage.message().isEmpty())) {

                    // The group marker is checked separately from the ad chain below, so a single
                    // message can both set grpNo and start an ad. For example, "done
                    // completed_group3" splits into "done " and "3", so grpNo becomes "3" and the
                    // dialog later reads "Group 3 Completed!".
                    if (consoleMessage.message().contains("completed_group")) {
                        String[] parts = consoleMessage.message().split("completed_group");
                        grpNo = parts[1];
                    }

                    // Tags are matched by substring, in the order written, and only the first
                    // match acts. If canShowAd is false, an ad tag is ignored entirely: the page
                    // is not paused and play simply continues.
                    if (!isAdShow) {

                        if (consoleMessage.message().contains("backToHome_interstitialAd")) {
                            if (AppConstant.canShowAd) {
                                isAdShow = true;
                                // The WebView is paused before the ad starts and stays paused
                                // until resumeGamePlay calls onResume. Finishing the activity also
                                // ends it.
                                binding.mainGameWeb.onPause();
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                gamePauseInterstitial(AdMobUnitIds.interstitial_game_back_icon);
                            }
                        }else if (consoleMessage.message().contains("G1_rewardedAd")) {
                            if (AppConstant.canShowAd) {
                                isAdShow = true;
                                binding.mainGameWeb.onPause();
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                showLevelCompleteDialog(AdMobUnitIds.reward_G1);
                            }
                        }else if (consoleMessage.message().contains("G2_rewardedAd")) {
                            if (AppConstant.canShowAd) {
                                isAdShow = true;
                                binding.mainGameWeb.onPause();
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                showLevelCompleteDialog(AdMobUnitIds.reward_G2);
                            }
                        }else if (consoleMessage.message().contains("G3_rewardedAd")) {
                            if (AppConstant.canShowAd) {
                                isAdShow = true;
                                binding.mainGameWeb.onPause();
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                showLevelCompleteDialog(AdMobUnitIds.reward_G3);
                            }
                        }else if (consoleMessage.message().contains("G4_rewardedAd")) {
                            if (AppConstant.canShowAd) {
                                isAdShow = true;
                                binding.mainGameWeb.onPause();
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                showLevelCompleteDialog(AdMobUnitIds.reward_G4);
                            }
                        }else if (consoleMessage.message().contains("G5_rewardedAd")) {
                            if (AppConstant.canShowAd) {
                                isAdShow = true;
                                binding.mainGameWeb.onPause();
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                showLevelCompleteDialog(AdMobUnitIds.reward_G5);
                            }
                        }else if (consoleMessage.message().contains("GameCompleted")) {
                            isAdShow = false;
                            gameOver();
                        }
                    }

                }
                // Returning true marks the message as handled by this client.
                return true;
            }
        });


        // The progress bar stays visible until the page finishes loading or a resource error is
        // reported. onReceivedError can also fire for a failing subresource, which hides the bar
        // early.
        binding.pbMain.setVisibility(View.VISIBLE);

        try {
            binding.mainGameWeb.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    binding.pbMain.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    binding.pbMain.setVisibility(View.GONE);
                }
            });
        } catch (Throwable t) {

        }
    }

    /**
     * Asks the player whether to watch a rewarded ad after completing a group. The dialog cannot
     * be cancelled, so the page stays paused until a button is pressed. Watching runs
     * gameNxtGrpRewarded with the given unit id. Declining skips the ad and goes straight to
     * GameOverActivity without resuming play.
     */
    private void showLevelCompleteDialog(String unitId) {
        try {
            final Dialog dialog = Utils.getDialog(this, R.layout.in_game_dialog);
            dialog.setCancelable(false);

            TextView notNowTxt = dialog.findViewById(R.id.notNowTxt);
            TextView dialogHeading = dialog.findViewById(R.id.dialogHeading);
            ImageView iv_watch_now = dialog.findViewById(R.id.iv_watch_now);

            // The heading shows whatever grpNo holds at the moment the dialog opens, which is the
            // value from the latest completed_group message.
            dialogHeading.setText("Group " + grpNo + " Completed!");

            iv_watch_now.setOnClickListener(view -> {
                dialog.dismiss();
                gameNxtGrpRewarded(unitId);
            });

            notNowTxt.setOnClickListener(view -> {
                dialog.dismiss();
                gameOver();
            });

            dialog.show();
        } catch (Throwable e) {

        }
    }


    /**
     * Leaves the game screen, showing an interstitial first when ads are enabled and the network
     * is up. The activity finishes after the ad is dismissed, when it fails to load or show, or on
     * any exception. With no network it shows a toast, restores landscape and does not finish.
     */
    void onBackInterstitial(String unitId) {
        try {
            // When ads are disabled the activity finishes immediately, without checking the
            // network.
            if (!AppConstant.canShowAd) {
                finish();
                return;
            }
            // With no network the activity stays open. Landscape is restored here because the back
            // handler has already switched to portrait.
            if (!Utils.isNetworkConnected(this)) {
                Utils.showErrorCustomToast("Please check your internet connection");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                return;
            }
            // The loading dialog covers the load. It is dismissed when the ad shows, when any
            // failure callback runs, or in the catch blocks.
            showLoadingDialog();
            AdRequest adRequest = AppConstant.getAdrequest(GameActivity.this);
            InterstitialAd.load(GameActivity.this, unitId, adRequest, new InterstitialAdLoadCallback() {

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                    try {
                        // The content callback is attached before show, so both dismissal and a
                        // show failure reach this code.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                try {
                                    // The loading dialog was already dismissed when the ad
                                    // appeared, so dismissal only needs to finish.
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
                        interstitialAd.show(GameActivity.this);
                    } catch (Throwable t) {
                        dismissDialog();
                        finish();
                    }

                    try {
                        // Revenue is reported in whole currency units by dividing micros by
                        // 1,000,000. For example, 1,250,000 micros becomes 1.25. A failure while
                        // attaching the listener is ignored and does not affect navigation.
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
                        finish();
                    } catch (Throwable t) {

                    }
                }
            });
        } catch (Throwable e) {
            // Any exception during setup, including one from the network check or the ad request,
            // also closes the activity.
            dismissDialog();
            finish();
        }
    }


    /**
     * Same flow as onBackInterstitial, but every exit resumes the game instead of finishing. With
     * no network it shows a toast and resumes the game.
     */
    void gamePauseInterstitial(String unitId) {
        // Called when the page asks for an ad from its own back control. The WebView is already
        // paused and the screen is in portrait, so every path here must end in resumeGamePlay.
        try {
            if (!AppConstant.canShowAd) {
                resumeGamePlay();
                return;
            }
            // Unlike onBackInterstitial, the no-network path resumes the game. resumeGamePlay also
            // restores landscape.
            if (!Utils.isNetworkConnected(this)) {
                Utils.showErrorCustomToast("Please check your internet connection");
                resumeGamePlay();
                return;
            }
            showLoadingDialog();
            // The ad request comes from AppConstant.getAdrequest, the same source used by the
            // other ad flows.
            AdRequest adRequest = AppConstant.getAdrequest(GameActivity.this);
            InterstitialAd.load(GameActivity.this, unitId, adRequest, new InterstitialAdLoadCallback() {

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                    try {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                try {
                                    // resumeGamePlay restores landscape, clears isAdShow and
                                    // resumes the paused WebView.
                                    resumeGamePlay();
                                } catch (Throwable t) {

                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                                try {
                                    dismissDialog();
                                    resumeGamePlay();
                                } catch (Throwable t) {

                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                dismissDialog();
                            }
                        });
                        // If show throws, the catch below dismisses the dialog and resumes play.
                        interstitialAd.show(GameActivity.this);
                    } catch (Throwable t) {
                        dismissDialog();
                        resumeGamePlay();
                    }

                    try {
                        // The same micros-to-units conversion as in onBackInterstitial, tagged
                        // with this ad's unit id and mediation adapter class name.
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
                        // A load failure resumes the game without an ad.
                        resumeGamePlay();
                    } catch (Throwable t) {

                    }
                }
            });
        } catch (Throwable e) {
            dismissDialog();
            resumeGamePlay();
        }
    }



    /**
     * Shows a rewarded ad and resumes the game once it is dismissed. The game also resumes if the
     * ad fails to load or show, with no network, or if setup throws.
     */
    private void gameNxtGrpRewarded(String unitId) {
        try {
            if (!AppConstant.canShowAd) {
                resumeGamePlay();
                return;
            }

            // The game resumes whenever the network is down, so the player is not left on a paused
            // page.
            boolean isNetworkConnected = Utils.isNetworkConnected(this);
            if (!isNetworkConnected) {
                Utils.showErrorCustomToast("Please check your internet connection");
                resumeGamePlay();
                return;
            }

            showLoadingDialog();
            // The request is built only after the loading dialog is on screen.
            AdRequest adRequest = AppConstant.getAdrequest(this);

            RewardedAd.load(this, unitId, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    try {
                        dismissDialog();
                        resumeGamePlay();
                    } catch (Throwable t) {

                    }
                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    try {
                        // The loading dialog is dismissed as soon as the ad loads, before show is
                        // called.
                        dismissDialog();
                        // The reward listener is empty. The game resumes on dismissal whether or
                        // not the reward was earned.
                        rewardedAd.show(GameActivity.this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                            }
                        });

                        // The content callback is attached after show has been called. Dismissal
                        // and show failure both resume the game.
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                try {
                                    resumeGamePlay();
                                } catch (Throwable t) {

                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                try {
                                    dismissDialog();
                                    resumeGamePlay();
                                } catch (Throwable t) {

                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                dismissDialog();
                            }

                        });

                    } catch (Throwable t) {
                        // This catch only dismisses the dialog and does not resume the game.
                        dismissDialog();
                    }

                    // The paid-event listener is attached outside the try block, so it is set even
                    // if show threw. Revenue is valueMicros divided by 1,000,000.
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
            resumeGamePlay();
        }
    }

    /**
     * Common exit for the pause and rewarded ad flows. Resetting isAdShow lets the next console
     * tag act again, and onResume undoes the onPause call made when the tag arrived.
     */
    private void resumeGamePlay() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        isAdShow = false;
        binding.mainGameWeb.onResume();
    }

    /**
     * The game activity is finished so it does not stay in the back stack beneath the game-over
     * screen. A new round starts a fresh GameActivity.
     */
    private void gameOver() {
        Intent intent = new Intent(this, GameOverActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Any earlier dialog is dismissed first, so only one is tracked. A null result from
     * Utils.loadingDialog is tolerated, and nothing is shown in that case.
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
     * Setting the field to null makes later calls no-ops. This matters because several callbacks
     * call this method for the same ad, for example on show and then on failure.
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

}
