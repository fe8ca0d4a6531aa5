/*
 * Player screen that reads a URL string from the launching intent and starts streaming it in a
 * VideoView as soon as the activity is created.
 */
package com.galtaren.videocallstranger.randomchat;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the clip whose URL ConnectRoomActivity passes in the extra "Random".
 */
public class Video extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        // The launching intent must carry a "Random" extra, because Uri.parse throws on a null
        // string.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("Random")));
        videoView.start();
    }
}
