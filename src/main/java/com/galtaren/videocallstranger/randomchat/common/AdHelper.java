/*
 * Fills ad slots through fallback chains across three ad libraries, with each stage started from
 * the previous stage's failure callback. Native slots begin at loadFacebookNative and fall back
 * from a Facebook native ad to a Facebook native banner, then an AdMob native ad, then a StartApp
 * native ad. Banner slots fall back from a Facebook banner to an AdMob banner, then a StartApp
 * banner. Every stage writes into the container the caller passed in, so that container and its
 * Context must outlive the whole chain. The AdMob native stage casts the Context to Activity, so
 * it must be one.
 */
package com.galtaren.videocallstranger.randomchat.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galtaren.videocallstranger.randomchat.R;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class AdHelper {


    /**
     * The loaded ad replaces the container's contents; a failure hands the same container and
     * image to the StartApp stage. imgBanner is only passed along here.
     */
    public static void loadAdMobNative(Context context, ViewGroup frameLayout, ImageView imgBanner) {

        Activity activity = (Activity) context;

        AdLoader adLoader = new AdLoader.Builder(context, AppConfig.admobNativeId)
                .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {

                        // Inflating with a null parent drops the layout_ attributes on the root of
                        // ad_unified, so the container's default layout params apply when the view
                        // is added.
                        NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.ad_unified, null);
                        populateNativeAdView(unifiedNativeAd, adView);
                        // Clearing the container first means the slot holds only the newest ad,
                        // not ads stacked from earlier stages.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {

                        loadStartAppNative(context, frameLayout, imgBanner);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Three-stage banner chain. The Facebook banner (50 dp high) is added only after it loads, so
     * the slot keeps its old contents until then.
     */
    public static void loadBanner(Context context, ViewGroup framelayout) {
        try {
            AdView adView = new AdView(context, AppConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
            AdListener adListener = new AdListener() {
                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {
                    try {

                        // On a Facebook error, an AdMob banner is built and added to the slot at
                        // once, before it has loaded.
                        BaseAdView bannerView = new com.google.android.gms.ads.AdView(context);
                        bannerView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                        bannerView.setAdUnitId(AppConfig.admobBannerId);
                        bannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                // On an AdMob failure, a StartApp banner replaces the AdMob view.
                                // Its listener only logs.
                                BannerStandard startAppBanner = new Banner(context);
                                BannerListener adListener = new BannerListener() {
                                    @Override
                                    public void onReceiveAd(View view) {
                                        Log.e("StartApp Banner : ", "Loaded !");
                                    }

                                    @Override
                                    public void onFailedToReceiveAd(View view) {
                                        Log.e("StartApp : ", "Failed !");
                                    }

                                    @Override
                                    public void onImpression(View view) {

                                    }

                                    @Override
                                    public void onClick(View view) {

                                    }
                                };
                                startAppBanner.setBannerListener(adListener);

                                framelayout.removeAllViews();
                                framelayout.addView(startAppBanner);
                            }
                        });
                        bannerView.loadAd(new AdRequest.Builder().build());
                        framelayout.removeAllViews();
                        framelayout.addView(bannerView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    try {
                        framelayout.removeAllViews();
                        framelayout.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
            };
            // The listener is attached through the load config, so this load reports to it.
            AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig().withAdListener(adListener).build();

            adView.loadAd(loadAdConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("NewApi")
    public static void loadFacebookNative(Context context, ViewGroup frameLayout, ImageView imgBanner) {

        // A new NativeAd is created per call, and the loader keeps it so onAdLoaded can render
        // that same object.
        NativeAd fbNativeAd = new NativeAd(context, AppConfig.facebookNativeId);
        AdHelper.NativeAdLoader nativeAdLoader = new AdHelper.NativeAdLoader(context, frameLayout, imgBanner, fbNativeAd);
        fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(nativeAdLoader).build());
    }


    /**
     * First-stage listener for a native slot. It holds the slot, image and ad, and its nested
     * fallback listener reads those fields to continue the chain.
     */
    static class NativeAdLoader implements NativeAdListener {

        final Context context;
        final ViewGroup frameLayout;
        final ImageView imgBanner;
        final NativeAd nativeAd;

        NativeAdLoader(Context context, ViewGroup frameLayout, ImageView imgBanner, NativeAd nativeAd) {
            this.context = context;
            this.frameLayout = frameLayout;
            this.imgBanner = imgBanner;
            this.nativeAd = nativeAd;
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
        }

        @Override
        public void onAdLoaded(com.facebook.ads.Ad ad) {
            try {
                // Renders the ad into the library's 300 dp template instead of a custom layout.
                View adView = com.facebook.ads.NativeAdView.render(context, nativeAd, com.facebook.ads.NativeAdView.Type.HEIGHT_300);
                Log.e("Native Adver", "Loaded");

                // GONE removes the placeholder image from layout, and the container is forced
                // VISIBLE so the slot shows even if it was hidden.
                imgBanner.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(com.facebook.ads.Ad ad, AdError adError) {
            // Second stage: a native banner from its own placement id, whose listener reaches the
            // slot through this loader.
            NativeBannerAd nativeBannerAd = new NativeBannerAd(context, AppConfig.facebookNativeBannerId);
            AdHelper.NativeAdLoader.BannerFallbackListener listener = new AdHelper.NativeAdLoader.BannerFallbackListener(this, nativeBannerAd);
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }

        static class BannerFallbackListener implements NativeAdListener {

            final AdHelper.NativeAdLoader loader;
            final NativeBannerAd nativeBannerAd;

            BannerFallbackListener(AdHelper.NativeAdLoader loader, NativeBannerAd nativeBannerAd) {
                this.loader = loader;
                this.nativeBannerAd = nativeBannerAd;
            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Renders into the 120 dp banner template. Unlike the other stages, it appends to
                // the slot without clearing it and without changing the visibility of the slot or
                // the image.
                View adView = NativeBannerAdView.render(loader.context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                Log.e("Native Ad", "Loaded");
                loader.frameLayout.addView(adView);
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                // Third stage. It goes through loadAdMobNative, which casts loader.context to
                // Activity.
                AdHelper.loadAdMobNative(loader.context, loader.frameLayout, loader.imgBanner);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }
    }


    /**
     * Last native stage. A failure here is silent, and no further fallback follows.
     */
    private static void loadStartAppNative(final Context context, ViewGroup frameLayout, ImageView imgBanner) {

        StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
        AdEventListener adEventListener = new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {

                // INVISIBLE hides the placeholder but keeps its space. This happens before the ad
                // list is checked, so an empty list leaves the image hidden and the slot
                // unchanged.
                imgBanner.setVisibility(View.INVISIBLE);

                NativeAdDetails nativeAdDetail = null;
                ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
                // Only the first ad is used, matching the request for one ad made below.
                if (ads.size() > 0) {
                    nativeAdDetail = ads.get(0);
                }
                if (nativeAdDetail == null) return;

                View adView = LayoutInflater.from(context).inflate(R.layout.sp_native_ad_layout, null);
                ImageView imgApp = adView.findViewById(R.id.imgApp);
                TextView txtAppName = adView.findViewById(R.id.txtFreeApp);
                TextView txtAppDesc = adView.findViewById(R.id.txtDesc);
                RatingBar ratingBar = adView.findViewById(R.id.ratingBar);

                imgApp.setImageBitmap(nativeAdDetail.getImageBitmap());
                txtAppName.setText(nativeAdDetail.getTitle());
                txtAppDesc.setText(nativeAdDetail.getDescription());
                ratingBar.setRating(nativeAdDetail.getRating());

                frameLayout.removeAllViews();
                frameLayout.addView(adView);

                // Registering the whole container makes a tap anywhere in the slot count as an
                // interaction with this ad.
                nativeAdDetail.registerViewForInteraction(frameLayout);
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {

            }
        };

        // Auto bitmap download means getImageBitmap already has an image when onReceiveAd runs.
        startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true).setPrimaryImageSize(2), adEventListener);
    }

    /**
     * Registers each asset view by id so AdMob can track it, then fills the views. The headline is
     * always set; each other asset is hidden when the ad lacks it.
     */
    private static void populateNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd,
                                             NativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Missing assets are hidden.
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the asset's space so the layout does not shift. The icon below uses
            // GONE and collapses instead.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());

        }


        // Low ratings are hidden as well as missing ones. For example, 2.9 is hidden, while 3.0 is
        // shown at 3 stars.
        if (nativeAd.getStarRating() == null
                || nativeAd.getStarRating() < 3) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Bind the populated view to the native ad.
        adView.setNativeAd(nativeAd);
    }
}
