/*
 * Checks that each screen inflates and holds the views that other code looks up by id, and that
 * each guide page shows its own string. assertViews builds an activity, runs its main looper once,
 * and checks that every id is non-null, naming the screen in the failure message. The ad screens
 * share three ad ids, which concat joins with each screen's own ids.
 */
package com.galtaren.videocallstranger.randomchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;


import com.galtaren.videocallstranger.randomchat.Advise.AdfirstActivity;
import com.galtaren.videocallstranger.randomchat.Advise.AdoneActivity;
import com.galtaren.videocallstranger.randomchat.Advise.AdsixActivity;
import com.galtaren.videocallstranger.randomchat.Advise.DetailActivity1;
import com.galtaren.videocallstranger.randomchat.Advise.VideoGuideActivity;
import com.galtaren.videocallstranger.randomchat.common.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static void assertViews(Class<? extends Activity> screen, Intent intent, int... ids) {
        if (intent == null) {
            // Screens that need no extras get a plain explicit intent, while Video gets one
            // carrying its URL.
            intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Lets work posted during creation run before the views are checked.
        ShadowLooper.idleMainLooper();
        for (int id : ids) {
            assertNotNull(screen.getSimpleName() + " lacks a view", activity.findViewById(id));
        }
    }

    @Test
    public void eachScreenOpensWithItsViews() {
        // Sends the room's data request to a fixed local address instead of the backend, which
        // this test never starts.
        AppConfig.dataUrl = "http://127.0.0.1:9/";
        int[] ads = {R.id.BannerView, R.id.native_container, R.id.banner};
        assertViews(WelcomeActivity.class, null, R.id.btnGetStarted);
        assertViews(StartActivity.class, null, R.id.btnStart);
        assertViews(Ayu.class, null, concat(ads, R.id.next));
        assertViews(Giyan.class, null, concat(ads, R.id.next, R.id.nickname, R.id.male, R.id.female));
        assertViews(OtherActivity.class, null, concat(ads, R.id.liveVideoChat, R.id.VideoChatGuide));
        assertViews(ConnectRoomActivity.class, null, R.id.recvideo, R.id.banner, R.id.imgSixteen, R.id.tvtype, R.id.txtOnline);
        assertViews(VideoGuideActivity.class, null, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.adViewContainer,
                R.id.native_container1, R.id.native_container2, R.id.banner1, R.id.banner2, R.id.txtjoinLive, R.id.txtjoinVideo);
        // Video needs the Random extra, since Uri.parse would throw on a null string.
        Intent clip = new Intent(RuntimeEnvironment.getApplication(), Video.class).putExtra("Random", "http://127.0.0.1:9/1/1.mp4");
        assertViews(Video.class, clip, R.id.videoView);
    }

    @Test
    public void eachGuidePageShowsItsOwnText() {
        assertGuide(AdoneActivity.class, R.string.guide_one);
        assertGuide(DetailActivity1.class, R.string.guide_live);
        assertGuide(AdsixActivity.class, R.string.guide_six);
        assertGuide(AdfirstActivity.class, R.string.guide_first);
    }

    private static void assertGuide(Class<? extends Activity> page, int text) {
        TextView shown = Robolectric.buildActivity(page).setup().get().findViewById(R.id.guideText);
        // Compares against the resolved string, so the check is on the text actually shown.
        assertEquals(RuntimeEnvironment.getApplication().getString(text), shown.getText().toString());
    }

    private static int[] concat(int[] first, int... rest) {
        // copyOf pads the copy with zeros up to the full length, and arraycopy then fills that
        // tail with rest; for {a,b,c} plus {d} the result is {a,b,c,d}.
        int[] all = java.util.Arrays.copyOf(first, first.length + rest.length);
        System.arraycopy(rest, 0, all, first.length, rest.length);
        return all;
    }
}
