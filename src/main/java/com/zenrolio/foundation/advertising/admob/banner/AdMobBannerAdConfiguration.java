/*
 * Supplies AdMob banner views and reports the height a banner will take for a given width. Both
 * the height query and each created view compute the same anchored adaptive size for the current
 * orientation, from the width converted with the system display metrics. The ad unit ID and
 * auto-refresh choice are stored once and passed unchanged to every view built.
 */
package com.zenrolio.foundation.advertising.admob.banner;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.w_2;

import app.checks.f;
import app.checks.k_2;

import com.google.android.gms.ads.AdSize;

import dj.b_2;

import t0.h_2;

import banners.BannerAdConfiguration;
import banners.BannerAdView;

public final class AdMobBannerAdConfiguration implements BannerAdConfiguration {

  /**
   * Passed to every view this configuration creates; the one-argument constructor leaves it false.
   */
  private final boolean autoRefresh;
  private final String adUnitId;

  /**
   * Secondary constructor for the case when {@code autoRefresh} is set to false.
   */
  public AdMobBannerAdConfiguration(String adUnitId) {
    this(adUnitId, false, 2, null);
  }

  @Override
  public BannerAdView createBannerAdView(Context context, int adWidth) {
    k_2.f(context, "context");
    // Each call returns a fresh view that registers its own network callback while being
    // constructed, so every view obtained here needs its own destroy call.
    return new AdMobBannerAdView(context, adUnitId, autoRefresh, adWidth);
  }

  public AdMobBannerAdConfiguration(String adUnitId, boolean autoRefresh) {
    k_2.f(adUnitId, "adUnitId");
    this.autoRefresh = autoRefresh;
    this.adUnitId = adUnitId;
  }

  // Bit 2 of mask selects the default value of autoRefresh
  public AdMobBannerAdConfiguration(String adUnitId, boolean autoRefresh, int mask, f marker) {
    // A mask of 2 gives (2 & 2) != 0, so autoRefresh is forced to false; a mask of 0 keeps the
    // value passed in.
    this(adUnitId, (mask & 2) != 0 ? false : autoRefresh);
  }

  @Override
  public int getAdHeight(Context context, int adWidth) {
    k_2.f(context, "context");
    // Uses the same size computation as the AdMobBannerAdView constructor, so the height reported
    // here matches a view created with the same width.
    AdSize currentOrientationAdaptiveBannerAdSize = AdSize
        .getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, b_2
            .b(h_2.a(adWidth, Resources.getSystem().getDisplayMetrics())));
    return w_2.c(1, currentOrientationAdaptiveBannerAdSize.getHeight());
  }
}
