/*
 * Wraps an ad container in a fixed visual style built from colors and padding. The shorter
 * constructors fill in defaults and chain down to the five-argument one, which builds the style
 * and hands it to the superclass.
 */
package com.zenrolio.foundation.android.advertising.integration;

import android.content.Context;
import android.widget.FrameLayout;

import app.ads.content.AdContainer;
import app.ads.content.AdStyle;

public final class BannerAdView extends AdContainer {
  public BannerAdView(Context context, FrameLayout frameLayout) {
    // Both background and border take the default color value -16777216 when the caller gives
    // none.
    this(context, frameLayout, -16777216, -16777216);
  }

  public BannerAdView(Context context, FrameLayout frameLayout, int color) {
    // The single color argument becomes the background color, while the border keeps the default.
    this(context, frameLayout, color, -16777216);
  }

  public BannerAdView(
      Context context,
      FrameLayout frameLayout,
      int color,
      int borderColor) {
    // Padding comes from the adview_height_padding dimension in pixels, and the int cast truncates
    // it, so 12.75 becomes 12.
    this(
        context,
        frameLayout,
        color,
        borderColor,
        (int) context.getResources().getDimension(R.dimen.adview_height_padding));
  }

  public BannerAdView(
      Context context,
      FrameLayout frameLayout,
      int backgroundColor,
      int borderColor,
      int padding) {
    super(context, frameLayout, createStyle(backgroundColor, borderColor, padding));
  }

  /**
   * This must be static because it runs inside the super(...) argument, before the instance
   * exists. The border width is always 2, whatever the caller passes.
   */
  private static AdStyle createStyle(int backgroundColor, int borderColor, int padding) {
    AdStyle style = new AdStyle();
    style.padding = padding;
    style.borderWidth = 2;
    style.backgroundColor = backgroundColor;
    style.borderColor = borderColor;
    return style;
  }
}
