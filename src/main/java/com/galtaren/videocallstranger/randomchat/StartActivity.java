/*
 * Entry screen with a single button whose tap opens the Ayu screen; it never calls finish, so it
 * stays beneath Ayu on the back stack.
 */
package com.galtaren.videocallstranger.randomchat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // btnStart lives in activity_start, so this must follow setContentView.
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, Ayu.class));
            }
        });
    }
}
