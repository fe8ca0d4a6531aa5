/* Stand-in for Facebook Audience Network, an ad service; see README. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

    public enum Type {
        HEIGHT_300(300);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    /** A blank ad has nothing to draw: the view is plain. */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        return AudienceNetworkAds.blank(context, type.height);
    }
}
