package com.galtaren.videocallstranger.randomchat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galtaren.videocallstranger.randomchat.common.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensWelcomeAfterThreeSeconds() throws Exception {
        AppConfig.keyUrl = "http://127.0.0.1:9/";
        ActivityController<PicImage> controller = Robolectric.buildActivity(PicImage.class).setup();
        Thread.sleep(3500);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
