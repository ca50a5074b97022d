/*
 * Forwards each connectivity "available" event to its owning banner view, moving the call from the
 * ConnectivityManager callback thread to the main thread, where the view's handler and flags are
 * used.
 */
package com.zenrolio.foundation.advertising.admob.banner;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import app.checks.k_2;

public final class AdMobBannerAdViewNetworkCallback extends ConnectivityManager.NetworkCallback {

  final AdMobBannerAdView owner;

  public AdMobBannerAdViewNetworkCallback(AdMobBannerAdView adMobBannerAdView) {
    owner = adMobBannerAdView;
  }

  private static final void handleAvailable(AdMobBannerAdView adMobBannerAdView) {
    k_2.f(adMobBannerAdView, "this$0");
    adMobBannerAdView.onConnectionBecomeAvailable();
  }

  @Override
  public void onAvailable(Network network) {
    k_2.f(network, "network");
    // Posting makes the call asynchronous, so the view receives it after this callback has
    // returned.
    new Handler(Looper.getMainLooper()).post(() -> handleAvailable(owner));
  }
}
