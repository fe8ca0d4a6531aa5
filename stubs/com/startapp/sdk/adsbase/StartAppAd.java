/* Stand-in for the StartApp SDK, an ad service; see README. */
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * Unlike the SDK, static methods do nothing and loads fill only from StartAppSDK.fill.
 */
public class StartAppAd extends Ad {

    public enum AdMode {
        AUTOMATIC
    }

    private boolean ready;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public static void enableAutoInterstitial() {
    }

    public static void onBackPressed(Activity activity) {
    }

    public void loadAd(AdMode mode, final AdEventListener listener) {
        StartAppSDK.post(new Runnable() {
            @Override
            public void run() {
                ready = StartAppSDK.fill;
                if (ready) {
                    listener.onReceiveAd(StartAppAd.this);
                } else {
                    listener.onFailedToReceiveAd(StartAppAd.this);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the loaded ad: reports it shown, then closed; without one it reports not shown. */
    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        listener.adDisplayed(this);
        // Closes at once; the SDK waits for the user.
        listener.adHidden(this);
        return true;
    }
}
