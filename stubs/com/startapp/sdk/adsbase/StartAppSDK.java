/* Stand-in for the StartApp SDK, an ad service; see README. */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class StartAppSDK {

    /** Off by default; only a test turns it on, and then every load fills with a blank ad. */
    public static boolean fill;

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }

    /** Runs an answer later on the main thread, as the network would. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
