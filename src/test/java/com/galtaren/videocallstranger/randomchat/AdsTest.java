/*
 * Exercises the ad fallback order on real screens: the banner and native slots that OtherActivity
 * fills on opening, and the interstitial that the PicImage splash loads and the menu shows. Each
 * test picks which networks fill by setting static flags on the ad SDK classes. It then opens
 * screens, idles the main looper, and checks what each slot holds or counts log lines.
 */
package com.galtaren.videocallstranger.randomchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The ad chains of AdHelper and InterstitialHelper, from real screens, through the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Runs both before and after each test, so one test's fill flags never leak into the next.
     */
    @Before
    @After
    public void noFill() throws Exception {
        AudienceNetworkAds.fill = false;
        MobileAds.fill = false;
        StartAppSDK.fill = false;
        // Starting and at once stopping the backend leaves AppConfig's URLs pointing at a server
        // that is down.
        TestServer.start().stop();
    }

    private static OtherActivity openMenu() {
        OtherActivity menu = Robolectric.buildActivity(OtherActivity.class).setup().get();
        // Runs whatever the screen posted to the main looper, so ad loads settle before the
        // assertions read the views.
        ShadowLooper.idleMainLooper();
        return menu;
    }

    private static long logged(String tag, String message) {
        // Counts log lines under the tag whose message matches exactly, so repeats of one event
        // each add one.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void withNoFillTheBannerEndsInStartAppAndThePlaceholderStays() {
        OtherActivity menu = openMenu();
        ViewGroup banner = menu.findViewById(R.id.BannerView);
        // With no network filling, the banner slot ends holding a single StartApp Banner, and the
        // placeholder stays visible.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof Banner);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.banner).getVisibility());
        assertEquals(0, ((ViewGroup) menu.findViewById(R.id.native_container)).getChildCount());
    }

    @Test
    public void facebookFillsTheBanner() {
        AudienceNetworkAds.fill = true;
        ViewGroup banner = openMenu().findViewById(R.id.BannerView);
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void adMobFillsTheNativeSlotWithMissingAssetsHidden() {
        MobileAds.fill = true;
        ViewGroup slot = openMenu().findViewById(R.id.native_container);
        NativeAdView ad = (NativeAdView) slot.getChildAt(0);
        // The assets absent from this ad are hidden: INVISIBLE keeps their layout space, while the
        // icon uses GONE and gives its space up.
        assertEquals(View.INVISIBLE, ad.getBodyView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getCallToActionView().getVisibility());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getPriceView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getStoreView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getStarRatingView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getAdvertiserView().getVisibility());
    }

    @Test
    public void startAppFillsTheNativeSlotAndHidesThePlaceholder() {
        StartAppSDK.fill = true;
        OtherActivity menu = openMenu();
        assertNotNull(((ViewGroup) menu.findViewById(R.id.native_container)).findViewById(R.id.imgApp));
        // A StartApp native fill takes over the slot, so the banner placeholder turns INVISIBLE.
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.banner).getVisibility());
    }

    @Test
    public void aFacebookInterstitialLoadedAtTheSplashShowsOnTheNextScreen() {
        AudienceNetworkAds.fill = true;
        Robolectric.buildActivity(PicImage.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(1, logged("FB", "Add Loaded"));

        openMenu();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // Advances the main looper clock 1800 ms, enough in this test for the wait dialog to
        // close.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        assertFalse(wait.isShowing());
        // Shown and closed: the dismissal loads the next one.
        assertEquals(2, logged("FB", "Add Loaded"));
    }

    @Test
    public void withNoFillTheInterstitialChainEndsInStartAppShowAd() {
        Robolectric.buildActivity(PicImage.class).setup();
        ShadowLooper.idleMainLooper();
        // The splash's load attempt ends at StartApp with one failure log, and the menu's show
        // attempt then logs adNotDisplayed once.
        assertEquals(1, logged("Start", "onFailedToReceiveAd"));
        openMenu();
        assertEquals(1, logged("Start", "adNotDisplayed"));
    }
}
