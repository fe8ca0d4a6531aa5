/*
 * Runs under Robolectric to check MaterialThemeOverlay.wrap. Given attributes that name an overlay
 * style and a theme, wrap should return a ContextThemeWrapper themed with the overlay, and
 * colorPrimary should still resolve to the app's primary color. With no attributes, wrap should
 * return the context unchanged.
 */
package com.google.android.material.theme.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.galtaren.videocallstranger.randomchat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaterialThemeOverlayTest {

    @Test
    public void overlayWrapsTheContextAndReappliesTheAppTheme() {
        Context context = RuntimeEnvironment.getApplication();
        Context wrapped = MaterialThemeOverlay.wrap(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/Transparent")
                .addAttribute(android.R.attr.theme, "@style/AppTheme")
                .build(), 0, 0);
        assertEquals(R.style.Transparent, ((ContextThemeWrapper) wrapped).getThemeResId());
        TypedValue primary = new TypedValue();
        wrapped.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(context.getColor(R.color.primary), primary.data);

        // An empty attribute set names no overlay, so wrap must return the very same context
        // object rather than a new wrapper.
        assertSame(context, MaterialThemeOverlay.wrap(context, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
