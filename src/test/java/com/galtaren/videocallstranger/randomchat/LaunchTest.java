/*
 * Checks the launcher splash PicImage against the test backend: it must copy the served ad keys
 * into AppConfig, then start WelcomeActivity after its delay.
 */
package com.galtaren.videocallstranger.randomchat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import backend.Backend;

import com.galtaren.videocallstranger.randomchat.common.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: PicImage, the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashFetchesKeysThenOpensWelcomeAfterThreeSeconds() throws Exception {
        Backend backend = TestServer.start();
        try {
            PicImage splash = Robolectric.buildActivity(PicImage.class).setup().get();
            // The keys arrive through a Volley callback; waitUntil idles the main looper until the
            // banner id appears, and only then are the rest checked.
            TestServer.waitUntil(() -> "fb-banner-1".equals(AppConfig.facebookBannerId));
            assertEquals("fb-inter-1", AppConfig.facebookInterstitialId);
            assertEquals("fb-native-1", AppConfig.facebookNativeId);
            assertEquals("fb-native-banner-1", AppConfig.facebookNativeBannerId);
            assertEquals("am-native-1", AppConfig.admobNativeId);
            assertEquals("am-inter-1", AppConfig.admobInterstitialId);
            assertEquals("am-banner-1", AppConfig.admobBannerId);
            assertEquals("1", AppConfig.addStatus);
            assertEquals("am-app-1", AppConfig.adMobAppId);

            // Waits 3.5 real seconds, beyond the three-second delay the test expects, before
            // reading the started intent.
            Thread.sleep(3500);
            assertEquals(WelcomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The backend is stopped even when an assertion fails.
            backend.stop();
        }
    }
}
