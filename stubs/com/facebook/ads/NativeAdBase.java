/* Stand-in for Facebook Audience Network, an ad service; see README. */
package com.facebook.ads;

import android.content.Context;

public class NativeAdBase implements Ad {

    public static class NativeLoadAdConfig extends LoadAdConfig<NativeAdListener, NativeLoadAdConfig> {
    }

    NativeAdBase(Context context, String placementId) {
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    /**
     * Unlike the real SDK, this stub sends no request, and the fill flag decides the answer.
     */
    public void loadAd(NativeLoadAdConfig config) {
        AudienceNetworkAds.answer(this, config.listener, null);
    }
}
