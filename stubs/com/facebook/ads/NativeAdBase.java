/* Stand-in for Facebook Audience Network, an ad service; see README. */
package com.facebook.ads;

import android.content.Context;

public class NativeAdBase implements Ad {

    public static class NativeLoadAdConfig extends LoadAdConfig<NativeAdListener, NativeLoadAdConfig> {
    }

    final Context context;

    NativeAdBase(Context context, String placementId) {
        this.context = context;
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        AudienceNetworkAds.answer(this, config.listener, AdView.NOTHING);
    }
}
