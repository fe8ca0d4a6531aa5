/* Stand-in for Google Mobile Ads, an ad service; see README. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** The ad was closed. */
    public void onAdDismissedFullScreenContent() {
    }
}
