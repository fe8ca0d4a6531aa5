/*
 * Robolectric tests of the navigation between screens. Each test opens an activity, performs a
 * click or a back press, and checks which activity class it started next, read from the shadow's
 * queue of started intents. They also check the side effects that decide later routes. These
 * include the first-launch flags in FirstLaunchPrefs and the default SharedPreferences, the gender
 * image swap with its nickname check, and the guide page's shared blink animation.
 */
package com.galtaren.videocallstranger.randomchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.galtaren.videocallstranger.randomchat.Advise.AdfirstActivity;
import com.galtaren.videocallstranger.randomchat.Advise.AdoneActivity;
import com.galtaren.videocallstranger.randomchat.Advise.AdsixActivity;
import com.galtaren.videocallstranger.randomchat.Advise.DetailActivity1;
import com.galtaren.videocallstranger.randomchat.Advise.VideoGuideActivity;
import com.galtaren.videocallstranger.randomchat.common.FirstLaunchPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlowTest {

    static <T extends Activity> T open(Class<T> screen) {
        // setup runs create, start and resume, so listeners and the first-launch branches are in
        // place before any click.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The screen that the activity started last, or null. */
    static Class<?> started(Activity activity) throws ClassNotFoundException {
        // Takes the next queued intent; Class.forName turns its component name back into the
        // activity class for assertEquals.
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    static Class<?> click(Activity activity, int id) throws ClassNotFoundException {
        // Clicks run synchronously, so any startActivity they make is queued before started reads
        // it.
        activity.findViewById(id).performClick();
        return started(activity);
    }

    @Test
    public void welcomeShowsOnceThenLeadsToStart() throws Exception {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        // On the first launch nothing starts until Get Started is tapped.
        assertNull(started(welcome));
        assertEquals(StartActivity.class, click(welcome, R.id.btnGetStarted));
        assertFalse(new FirstLaunchPrefs(welcome).isFirstTimeLaunch());
        assertTrue(welcome.isFinishing());

        // Prefs persist within the test, so a second welcome goes straight to StartActivity and
        // finishes.
        WelcomeActivity later = open(WelcomeActivity.class);
        assertEquals(StartActivity.class, started(later));
        assertTrue(later.isFinishing());
    }

    @Test
    public void startOpensAge() throws Exception {
        assertEquals(Ayu.class, click(open(StartActivity.class), R.id.btnStart));
    }

    @Test
    public void ageSkipsToMenuAfterTheFirstLaunchAndNextOpensGender() throws Exception {
        Ayu first = open(Ayu.class);
        assertNull(started(first));
        // Merely opening Ayu already stores isFirstTime as false, which is why the second Ayu
        // below jumps to the menu.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(first).getBoolean("isFirstTime", true));
        assertEquals(Giyan.class, click(first, R.id.next));
        assertEquals(OtherActivity.class, started(open(Ayu.class)));
    }

    @Test
    public void genderSwapsImagesAndNeedsANickname() throws Exception {
        Ayu age = open(Ayu.class);
        Giyan gender = open(Giyan.class);
        assertTrue(age.isFinishing());
        ImageView male = gender.findViewById(R.id.male);
        ImageView female = gender.findViewById(R.id.female);
        male.performClick();
        // getCreatedFromResId names the drawable resource behind each image, showing that
        // selecting one gender swaps both images.
        assertEquals(R.drawable.male_selected, shadowOf(male.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.female, shadowOf(female.getDrawable()).getCreatedFromResId());
        female.performClick();
        assertEquals(R.drawable.male, shadowOf(male.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.female_selected, shadowOf(female.getDrawable()).getCreatedFromResId());

        // With an empty nickname, Next starts nothing and shows a toast instead.
        assertNull(click(gender, R.id.next));
        assertEquals("Please Enter Nick Name", ShadowToast.getTextOfLatestToast());
        ((EditText) gender.findViewById(R.id.nickname)).setText("Sam");
        assertEquals(OtherActivity.class, click(gender, R.id.next));
    }

    @Test
    public void menuOpensRoomAndGuideAndBackGoesToStart() throws Exception {
        OtherActivity menu = open(OtherActivity.class);
        assertEquals(ConnectRoomActivity.class, click(menu, R.id.liveVideoChat));
        assertEquals(VideoGuideActivity.class, click(menu, R.id.VideoChatGuide));
        menu.onBackPressed();
        assertEquals(StartActivity.class, started(menu));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void guideButtonsAndBlinkingLabelsOpenTheirPages() throws Exception {
        VideoGuideActivity guide = open(VideoGuideActivity.class);
        assertEquals(AdoneActivity.class, click(guide, R.id.btn1));
        // The label and its button lead to the same page, here and again for btn4 with
        // txtjoinLive.
        assertEquals(AdoneActivity.class, click(guide, R.id.txtjoinVideo));
        assertEquals(DetailActivity1.class, click(guide, R.id.btn4));
        assertEquals(DetailActivity1.class, click(guide, R.id.txtjoinLive));
        assertEquals(AdsixActivity.class, click(guide, R.id.btn2));
        assertEquals(AdfirstActivity.class, click(guide, R.id.btn3));
        assertNotNull(guide.findViewById(R.id.txtjoinLive).getAnimation());
        // Both blinking labels share one Animation instance, so starting or cancelling it affects
        // both.
        assertSame(guide.findViewById(R.id.txtjoinLive).getAnimation(), guide.findViewById(R.id.txtjoinVideo).getAnimation());
    }
}
