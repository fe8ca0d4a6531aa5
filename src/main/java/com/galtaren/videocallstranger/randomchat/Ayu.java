/*
 * Runs the first setup screen (layout activity_age). On the first launch it records a preference
 * flag and stays; on later launches it also starts OtherActivity at once. It stores itself in the
 * static instance field so that Giyan can finish it, shows an interstitial and loads banner and
 * native ads. Its next button opens Giyan.
 */
package com.galtaren.videocallstranger.randomchat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galtaren.videocallstranger.randomchat.common.AdHelper;
import com.galtaren.videocallstranger.randomchat.common.InterstitialHelper;

public class Ayu extends AppCompatActivity {



    /**
     * Set on every create and read by Giyan, which finishes this screen through it.
     */
    public static Ayu instance;
    TextView nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        // With default true, a missing key counts as a first launch; commit writes false
        // synchronously, so every later create takes the else branch.
        if (prefs.getBoolean("isFirstTime", true)) {
            editor.putBoolean("isFirstTime", false);
            editor.commit();
        } else {
            startActivity(new Intent(this, OtherActivity.class));
        }
        instance = this;
        InterstitialHelper.showInterstitial(this);
        AdHelper.loadBanner(this, findViewById(R.id.BannerView));
        AdHelper.loadFacebookNative(this, findViewById(R.id.native_container), findViewById(R.id.banner));



        nextButton = findViewById(R.id.next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Ayu.this.startActivity(new Intent(Ayu.this, Giyan.class));
            }

        });


    }
}
