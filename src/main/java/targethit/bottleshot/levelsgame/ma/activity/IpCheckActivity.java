/*
 * Activity that only shows the activity_ip_check layout and has no logic of its own.
 */
package targethit.bottleshot.levelsgame.ma.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import targethit.bottleshot.levelsgame.ma.R;

public class IpCheckActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip_check);
    }
}
