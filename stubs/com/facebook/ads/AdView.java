/* Stand-in for Facebook Audience Network, an ad service; see README. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    public static class AdViewLoadConfig extends LoadAdConfig<AdListener, AdViewLoadConfig> {
    }

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setLayoutParams(AudienceNetworkAds.size(context, adSize.height));
    }

    public AdViewLoadConfig buildLoadAdConfig() {
        return new AdViewLoadConfig();
    }

    /**
     * Unlike the real SDK, this stub sends no network request, and the static fill flag alone
     * decides the answer.
     */
    public void loadAd(AdViewLoadConfig config) {
        AudienceNetworkAds.answer(this, config.listener, null);
    }
}
