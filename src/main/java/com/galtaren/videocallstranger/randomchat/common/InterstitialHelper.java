/*
 * Keeps one loaded interstitial per ad library in static fields and shows whichever is ready.
 * Loading starts with loadFacebookInterstitial. A Facebook error initializes MobileAds and loads
 * an AdMob interstitial, and an AdMob failure clears that slot and loads a StartApp ad.
 * showInterstitial checks Facebook, then AdMob, then StartApp, and covers the first two with a
 * 1.8-second "showads" dialog. Closing an ad starts the next load. Because all state is static,
 * every screen shares the same ads and the last Context given to showInterstitial.
 * loadFacebookInterstitial must run before showInterstitial, whose first branch reads
 * fbInterstitial without a null check.
 */
package com.galtaren.videocallstranger.randomchat.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.galtaren.videocallstranger.randomchat.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.Map;

public class InterstitialHelper {

    private static com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Null means no AdMob ad is ready. The load callbacks set it, and a failure clears it.
     */
    static com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial;
    private static StartAppAd startAppAd;
    /**
     * Set on each showInterstitial call and read when a StartApp ad closes, to restart loading
     * from Facebook.
     */
    private static Context context;
    static Handler handler;


    public static void loadFacebookInterstitial(Context context) {
        // Each call replaces the shared Facebook ad object, so only the most recent load can be
        // shown.
        InterstitialHelper.fbInterstitial = new com.facebook.ads.InterstitialAd(context, AppConfig.facebookInterstitialId);

        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

                // Reloading on dismiss keeps a fresh Facebook ad ready for the next
                // showInterstitial.
                loadFacebookInterstitial(context);
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {

                Log.e("FB", "Add Error");

                // MobileAds is initialized on every Facebook error before the AdMob load. The loop
                // only logs each adapter's status.
                MobileAds.initialize(context, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {


                        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                        for (String adapterClass : statusMap.keySet()) {
                            AdapterStatus status = statusMap.get(adapterClass);
                            Log.d("MyApp", String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapterClass, status.getDescription(), status.getLatency()));
                        }

                        // The load needs an Activity, so the context passed to
                        // loadFacebookInterstitial must be one.
                        reloadAdMobInterstitial((Activity) context);
                    }
                });

            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {

                Log.e("FB", "Add Loaded");
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        };

        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = InterstitialHelper.fbInterstitial.buildLoadAdConfig().withAdListener(listener).build();
        InterstitialHelper.fbInterstitial.loadAd(loadAdConfig);
    }

    public static void reloadAdMobInterstitial(final Activity activity) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                activity,
                AppConfig.admobInterstitialId,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error

                        StartAppAd.enableAutoInterstitial();
                        // Turns on StartApp automatic interstitials and fills startAppAd, which
                        // the third branch of showInterstitial uses.
                        loadStartAppAd(activity);
                        // Clearing the field makes showInterstitial skip the AdMob branch.
                        InterstitialHelper.adMobInterstitial = null;
                        Log.e("AMInter", "Add ErrorFailed to show interstitial: onAdFailedToLoad" + loadAdError);
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        InterstitialHelper.adMobInterstitial = interstitialAd;
                        // Each loaded ad gets its own callback, and dismissing it starts a new
                        // load through loadAdMobInterstitial.
                        InterstitialHelper.adMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                loadAdMobInterstitial(activity);
                                Log.e("AMInter", "Add ErrorFailed to show interstitial: AdDismissedFullScreenContent");
                            }
                        });

                    }
                });
    }

    /**
     * Same as reloadAdMobInterstitial except for the log tag. On dismiss it calls
     * reloadAdMobInterstitial, so the two methods alternate.
     */
    private static void loadAdMobInterstitial(final Activity activity) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                activity,
                AppConfig.admobInterstitialId,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.e("AMCallBackInter", "Add ErrorFailed to show interstitial: onAdFailedToLoad" + loadAdError);

                        StartAppAd.enableAutoInterstitial();
                        loadStartAppAd(activity);
                        InterstitialHelper.adMobInterstitial = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        InterstitialHelper.adMobInterstitial = interstitialAd;
                        InterstitialHelper.adMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                reloadAdMobInterstitial(activity);
                                Log.e("AMCallBackInter", "Add ErrorFailed to show interstitial: AdDismissedFullScreenContent");
                            }
                        });
                    }
                });
    }

    private static void loadStartAppAd(final Context context) {

        // Replaces the shared StartApp ad each time, loading in AUTOMATIC mode.
        startAppAd = new StartAppAd(context);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                Log.e("Start", "onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                Log.e("Start", "onFailedToReceiveAd");
            }
        });
    }


    public static void showInterstitial(final Context appContext) {
        context = appContext;
        handler = new Handler();

        try {
            // Facebook is checked first, so a loaded Facebook ad is shown even when an AdMob ad is
            // also ready.
            if (InterstitialHelper.fbInterstitial.isAdLoaded()) {
                // Progress
                final Dialog dialog = new Dialog(context, R.style.Transparent);
                dialog.setContentView(R.layout.showads);
                // A cancelable dialog can be closed early with back, but the posted Runnable still
                // runs after 1800 ms and shows the ad.
                dialog.setCancelable(true);
                dialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // Load state is checked again after the delay, since the ad is only shown
                        // if it is still loaded at that point.
                        if (InterstitialHelper.fbInterstitial != null && InterstitialHelper.fbInterstitial.isAdLoaded()) {
                            InterstitialHelper.fbInterstitial.show();

                        }
                    }
                }, 1800);

            } else if (InterstitialHelper.adMobInterstitial != null) {

                // Progress
                final Dialog dialog = new Dialog(context, R.style.Transparent);
                dialog.setContentView(R.layout.showads);
                dialog.setCancelable(true);
                dialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // AdMob shows only from an Activity, so the stored context must be one.
                        InterstitialHelper.adMobInterstitial.show((Activity) context);

                    }
                }, 1800);

            } else {
                // startAppAd is assigned only in loadStartAppAd, which runs after an AdMob load
                // has failed.
                startAppAd.isReady();
                showStartAppAd();
            }
        } catch (Exception e) {
        }
    }

    private static void showStartAppAd() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                Log.e("Start", "adHidden");
                // Closing the StartApp ad restarts the chain at Facebook, using the context stored
                // by showInterstitial.
                loadFacebookInterstitial(context);
            }

            @Override
            public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                Log.e("Start", "adDisplayed");
            }

            @Override
            public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                Log.e("Start", "adClicked");
            }

            @Override
            public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                Log.e("Start", "adNotDisplayed");
            }
        });
    }
}
