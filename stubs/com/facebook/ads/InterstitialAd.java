/* Stand-in for Facebook Audience Network, an ad service; see README. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public static class InterstitialLoadAdConfig extends LoadAdConfig<InterstitialAdListener, InterstitialLoadAdConfig> {
    }

    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        AudienceNetworkAds.answer(this, listener, new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the loaded ad: reports it shown, then closed. Without one, nothing is shown. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        // Unlike the real SDK, no full-screen ad opens here: the listener hears that the ad was
        // displayed, then that it was dismissed on a later main-thread turn.
        listener.onInterstitialDisplayed(this);
        AudienceNetworkAds.post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        return true;
    }
}
