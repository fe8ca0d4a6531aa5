/*
 * Runs a profile step (layout activity_gender) with a nickname field and two images that act as a
 * gender toggle: tapping one shows its selected drawable and resets the other. The next button
 * opens OtherActivity only if the nickname has at least one character; otherwise it shows a toast.
 * The nickname and the chosen image are neither stored nor passed on. On create it also shows an
 * interstitial, loads banner and native ads, and finishes Ayu through its static instance when one
 * exists.
 */
package com.galtaren.videocallstranger.randomchat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galtaren.videocallstranger.randomchat.common.AdHelper;
import com.galtaren.videocallstranger.randomchat.common.InterstitialHelper;
import com.startapp.sdk.adsbase.StartAppAd;

public class Giyan extends AppCompatActivity {


    TextView nextButton;
    ImageView maleImage;
    ImageView femaleImage;
    EditText nicknameInput;

    /**
     * Normal back navigation first, then StartApp's back handler.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        StartAppAd.onBackPressed(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);

        InterstitialHelper.showInterstitial(this);
        AdHelper.loadBanner(this, findViewById(R.id.BannerView));

        AdHelper.loadFacebookNative(this, findViewById(R.id.native_container), findViewById(R.id.banner));


        this.nicknameInput = findViewById(R.id.nickname);


        this.maleImage = findViewById(R.id.male);
        // femaleImage is assigned just below; this listener reads it only when clicked, so by then
        // it is set.
        this.maleImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // switch both gender images
                maleImage.setImageResource(R.drawable.male_selected);
                femaleImage.setImageResource(R.drawable.female);

            }
        });
        this.femaleImage = findViewById(R.id.female);
        this.femaleImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // switch both gender images
                femaleImage.setImageResource(R.drawable.female_selected);
                maleImage.setImageResource(R.drawable.male);

            }
        });


        this.nextButton = findViewById(R.id.next);
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

               String nickname=nicknameInput.getText().toString();

                // Any character counts, so a single space passes the check.
                if(nickname.length()>=1){
                    startActivity(new Intent(Giyan.this, OtherActivity.class));
                }else {

                    Toast.makeText(Giyan.this, "Please Enter Nick Name", Toast.LENGTH_SHORT).show();
                }



            }

        });
        // Finishes the previous setup screen so that back from here doesn't return to it.
        if (Ayu.instance != null) {
            Ayu.instance.finish();
        }
    }
}
