/* Stand-in for the StartApp SDK, an ad service; see README. */
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

/** A blank native ad: no image, no text, no rating. */
public class NativeAdDetails {

    public Bitmap getImageBitmap() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public float getRating() {
        return 0f;
    }

    public void registerViewForInteraction(View view) {
    }
}
