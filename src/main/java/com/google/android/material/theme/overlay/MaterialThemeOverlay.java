package com.google.android.material.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.galtaren.videocallstranger.randomchat.R;

public class MaterialThemeOverlay {


  /**
   * Order matters: obtainAndroidThemeOverlayId reads index 0 as android:theme and index 1 as the
   * library attribute.
   */
  private static final int[] ANDROID_THEME_OVERLAY_ATTRS =
      new int[] {android.R.attr.theme, R.attr.theme};

  private static final int[] MATERIAL_THEME_OVERLAY_ATTR = new int[]{R.attr.materialThemeOverlay};

  /**
   * @return an overlaid context if {@link #MATERIAL_THEME_OVERLAY_ATTR materialThemeOverlay} is
   *     set in the set of attributes, or the original context if no overlay is set.
   */

  public static Context wrap(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // Gets any overlay theme from attrs.
    int overlayThemeResId = obtainMaterialThemeOverlayId(context, attrs, defStyleAttr, defStyleRes);
    // Determines whether the context already has the overlay applied.
    boolean hasOverlaidThemeApplied =
        context instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) context).getThemeResId() == overlayThemeResId;
    // Comparing resource ids stops a context that already carries this overlay from being wrapped
    // again. An id of 0 means there is no overlay.
    if (overlayThemeResId != 0 && !hasOverlaidThemeApplied) {
      // Wraps the original context with an overlay theme.
      Context wrappedContext = new ContextThemeWrapper(context, overlayThemeResId);
      // The app theme is read from the original context, not the wrapped one, so the overlay
      // cannot change which theme gets reapplied.
      int appTheme = obtainAndroidThemeOverlayId(context, attrs);
      if (appTheme != 0) {
        // Applies the app theme if it exists.
        wrappedContext.getTheme().applyStyle(appTheme, true);
      }
      return wrappedContext;
    }
    // Otherwise returns the original context since the theme has already been applied or there's
    // no overlay theme to apply.
    return context;
  }

  private static int obtainAndroidThemeOverlayId(Context context, AttributeSet attrs) {
    // Index 0 is android:theme and index 1 is the library theme attribute, matching the order in
    // ANDROID_THEME_OVERLAY_ATTRS.
    TypedArray attributes = context.obtainStyledAttributes(attrs, ANDROID_THEME_OVERLAY_ATTRS);
    int appTheme = attributes.getResourceId(0, 0);
    int theme = attributes.getResourceId(1, 0);
    // The TypedArray goes back to a shared pool, so both ids are read before recycle().
    attributes.recycle();
    // android:theme takes precedence; the library attribute is only a fallback, and 0 means
    // neither is set.
    return appTheme == 0 ? theme : appTheme;
  }

  /**
   * obtainStyledAttributes takes the XML attribute first, then the style from defStyleAttr, then
   * defStyleRes.
   */
  private static int obtainMaterialThemeOverlayId(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // defStyleAttr and defStyleRes let the overlay come from a style as well as from XML
    // attributes.
    TypedArray attributes =
        context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTR, defStyleAttr, defStyleRes);
    // Returns the resource id if existing, 0 otherwise.
    int value = attributes.getResourceId(0, 0);
    // Recycled after the read. Reading from a recycled TypedArray is not allowed.
    attributes.recycle();
    return value;
  }
}
