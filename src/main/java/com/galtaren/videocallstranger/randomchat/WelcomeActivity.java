/*
 * Reads the first-launch flag on each creation and branches on it. If the flag is cleared, the
 * screen moves on at once; otherwise it waits for the Get Started tap, clears the flag, then moves
 * on. openStart finishes this screen, so Back cannot return to it.
 */
package com.galtaren.videocallstranger.randomchat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galtaren.videocallstranger.randomchat.common.FirstLaunchPrefs;

/**
 * Shows a welcome on the first launch only; either way it leads to StartActivity.
 */
public class WelcomeActivity extends AppCompatActivity {

    FirstLaunchPrefs firstLaunchPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstLaunchPrefs = new FirstLaunchPrefs(this);
        if (!firstLaunchPrefs.isFirstTimeLaunch()) {
            openStart();
            return;
        }
        setContentView(R.layout.activity_welcome);
        findViewById(R.id.btnGetStarted).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared only here, so leaving without tapping brings the welcome
                // back on the next launch.
                firstLaunchPrefs.setFirstTimeLaunch(false);
                openStart();
            }
        });
    }

    private void openStart() {
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }
}
