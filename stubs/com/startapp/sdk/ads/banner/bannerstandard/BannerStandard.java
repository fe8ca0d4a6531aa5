/* Stand-in for the StartApp SDK, an ad service; see README. */
package com.startapp.sdk.ads.banner.bannerstandard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.StartAppSDK;

/** A 50dp banner; it loads as soon as it is made; its listener hears the answer. */
public class BannerStandard extends View {

    private BannerListener listener;

    public BannerStandard(Context context) {
        super(context);
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        StartAppSDK.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (StartAppSDK.fill) {
                    listener.onReceiveAd(BannerStandard.this);
                } else {
                    listener.onFailedToReceiveAd(BannerStandard.this);
                }
            }
        });
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
