/*
 * Shows a guide screen that requests an interstitial, fills one banner slot and two native ad
 * slots, and blinks two text labels. Four image buttons and the two labels each open one of four
 * other screens, which start on top of this one. Pressing back passes through StartApp's handler
 * before the default behaviour finishes the activity.
 */
package com.galtaren.videocallstranger.randomchat.Advise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galtaren.videocallstranger.randomchat.R;
import com.galtaren.videocallstranger.randomchat.common.AdHelper;
import com.galtaren.videocallstranger.randomchat.common.InterstitialHelper;
import com.startapp.sdk.adsbase.StartAppAd;

public class VideoGuideActivity extends AppCompatActivity {

    ImageView btnOne, btnFour, btnTwo, btnThree;
    TextView joinLiveText, joinVideoText;

    @Override
    public void onBackPressed() {
        // StartApp gets the back event first, because super.onBackPressed() finishes the activity
        // by default.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_guide);

        btnOne = findViewById(R.id.btn1);
        btnFour = findViewById(R.id.btn4);
        btnTwo = findViewById(R.id.btn2);
        btnThree = findViewById(R.id.btn3);

        // onCreate runs again whenever the activity is recreated, for example after rotation, so
        // each recreation requests another interstitial.
        InterstitialHelper.showInterstitial(this);
        AdHelper.loadBanner(this, findViewById(R.id.adViewContainer));
        // Each native slot pairs a container with an image view, and AdHelper hides that image
        // once a Facebook native ad renders into the container.
        AdHelper.loadFacebookNative(this, findViewById(R.id.native_container1), findViewById(R.id.banner1));
        AdHelper.loadFacebookNative(this, findViewById(R.id.native_container2), findViewById(R.id.banner2));

        joinLiveText = findViewById(R.id.txtjoinLive);
        joinVideoText = findViewById(R.id.txtjoinVideo);

        // Both labels share one Animation instance, so they start together and blink in step.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink_animation);
        joinLiveText.startAnimation(animation);
        joinVideoText.startAnimation(animation);

        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context only names the target component; startActivity is the
                // activity's own method, so no new-task flag is needed. btnOne and joinVideoText
                // both open AdoneActivity.
                startActivity(new Intent(getApplicationContext(), AdoneActivity.class));
            }
        });

        btnFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btnFour and joinLiveText both open DetailActivity1.
                startActivity(new Intent(getApplicationContext(), DetailActivity1.class));
            }
        });

        btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), AdsixActivity.class));
            }
        });

        btnThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), AdfirstActivity.class));
            }
        });

        // Set Click Listeners on TextView
        joinLiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), DetailActivity1.class));
            }
        });

        joinVideoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), AdoneActivity.class));
            }
        });
    }

}
