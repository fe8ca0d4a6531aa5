/*
 * Guide page that inflates the shared advise layout and shows the guide_live string in its
 * guideText view.
 */
package com.galtaren.videocallstranger.randomchat.Advise;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galtaren.videocallstranger.randomchat.R;

public class DetailActivity1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come first, because guideText exists only once the layout is set.
        setContentView(R.layout.activity_advise);
        ((TextView) findViewById(R.id.guideText)).setText(R.string.guide_live);
    }
}
