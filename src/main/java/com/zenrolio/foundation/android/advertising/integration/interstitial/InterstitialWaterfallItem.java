/*
 * Holds one configuration together with the per-item objects its units are built from. The
 * constructor creates one execution context and wraps it in a bid coordinator, so both share it.
 * The dispatcher, activity and timestamp fields stay unset until assigned from outside.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.android.MainDispatcher;
import app.ads.content.ContentAdLoader;
import ads.bidding.InterstitialBidCoordinator;

import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdsDispatcher;

import unnamed.Logger;

import initialization.AdExecutionContext;

public final class InterstitialWaterfallItem extends ContentAdLoader<InterstitialAdUnit> {
  /**
   * This field is a constant and never changes.
   */
  public final boolean showOnly = false;
  public final InterstitialAdConfiguration configuration;
  public final AdExecutionContext adStatusListener;
  public final InterstitialBidCoordinator adRequest;
  public InterstitialAdsDispatcher dispatcher;
  public Activity activity;
  public boolean disabled;
  public long timestamp;

  public InterstitialWaterfallItem(
      @NonNull InterstitialAdConfiguration configuration,
      @NonNull MainDispatcher mainDispatcher,
      @NonNull Logger log) {
    super(mainDispatcher, log);
    // Every new item starts with disabled set to true.
    disabled = true;
    this.configuration = configuration;
    adStatusListener = new AdExecutionContext(mainDispatcher);
    // The coordinator receives the same context stored in adStatusListener, so units built from
    // this item share it.
    adRequest = new InterstitialBidCoordinator(adStatusListener);
  }
}
