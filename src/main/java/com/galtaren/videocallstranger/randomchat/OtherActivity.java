/*
 * Hub screen reached from Ayu and Giyan. It shows an interstitial and loads banner and native ads,
 * and its two buttons open ConnectRoomActivity and VideoGuideActivity on top of it. Back doesn't
 * return to the previous screen: it starts StartActivity, finishes this one and then passes the
 * press to StartApp.
 */
package com.galtaren.videocallstranger.randomchat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galtaren.videocallstranger.randomchat.Advise.VideoGuideActivity;
import com.galtaren.videocallstranger.randomchat.common.AdHelper;
import com.galtaren.videocallstranger.randomchat.common.InterstitialHelper;
import com.startapp.sdk.adsbase.StartAppAd;

public class OtherActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), StartActivity.class));
        finish();
        StartAppAd.onBackPressed(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        InterstitialHelper.showInterstitial(this);
        AdHelper.loadBanner(this, findViewById(R.id.BannerView));

        AdHelper.loadFacebookNative(this, findViewById(R.id.native_container), findViewById(R.id.banner));

        // Each tap starts a new ConnectRoomActivity, and each one begins its own video-list fetch.
        findViewById(R.id.liveVideoChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ConnectRoomActivity.class));
            }
        });


        findViewById(R.id.VideoChatGuide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), VideoGuideActivity.class));
            }
        });
    }
}
