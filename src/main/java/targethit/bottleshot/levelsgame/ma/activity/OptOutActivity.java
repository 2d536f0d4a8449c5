package targethit.bottleshot.levelsgame.ma.activity;

import android.os.Bundle;

import targethit.bottleshot.levelsgame.ma.R;
import targethit.bottleshot.levelsgame.ma.databinding.ActivityOptOutBinding;
import targethit.bottleshot.levelsgame.ma.utils.ApiCall;
import targethit.bottleshot.levelsgame.ma.utils.AppConstant;

/**
 * Explains the data use and lets an opted-in user opt out, as the consent sheet's Deny does.
 * Back and close leave without a change.
 */
public class OptOutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOptOutBinding binding = ActivityOptOutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnNext.setOnClickListener(v -> {
            ApiCall.trackConsent("OPT_OUT");
            AppConstant.canShowAd = false;
            preferences.setBoolean("IS_CONSENT_ALLOW_DENY", false);
            setStatusAccordingToApk();
            close();
        });
        binding.ivBack.setOnClickListener(v -> close());
        binding.tvClose.setOnClickListener(v -> close());
    }

    private void close() {
        finish();
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
