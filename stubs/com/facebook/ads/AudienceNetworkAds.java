/* Stand-in for Facebook Audience Network, an ad service; see README. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class AudienceNetworkAds {

    /** Off by default; only a test turns it on, and then every load fills with a blank ad. */
    public static boolean fill;

    /**
     * Does nothing here, unlike the SDK, which sets itself up.
     */
    public static void initialize(Context context) {
    }

    /** As wide as its container and as high as the ad's format. */
    static ViewGroup.LayoutParams size(Context context, int heightDp) {
        int height = (int) (heightDp * context.getResources().getDisplayMetrics().density);
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    /** A blank ad view: nothing to draw. */
    static View blank(Context context, int heightDp) {
        View view = new View(context);
        view.setLayoutParams(size(context, heightDp));
        return view;
    }

    /** Runs an answer later on the main thread, as the network would. */
    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Answers a load; onFill, if any, runs before the listener hears of a fill. */
    static void answer(final Ad ad, final AdListener listener, final Runnable onFill) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fill) {
                    if (onFill != null) {
                        onFill.run();
                    }
                    listener.onAdLoaded(ad);
                } else {
                    listener.onError(ad, AdError.NO_FILL);
                }
            }
        });
    }
}
