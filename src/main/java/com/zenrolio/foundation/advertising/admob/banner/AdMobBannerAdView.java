/*
 * Wraps an AdMob AdView and decides when it loads. The start call triggers the first load, and
 * each loaded or failed callback can schedule the next load 30 seconds later on a main-thread
 * handler, as long as auto-refresh is on and the view is not paused. A pause records how long the
 * current ad has been shown, and resume uses that to choose the next delay. A network callback
 * registered in the constructor asks for a load when connectivity returns. All loads go through
 * internalStart, which the isPaused and loadRequestStarted flags gate, and destroy unregisters the
 * callback and drops pending refreshes.
 */
package com.zenrolio.foundation.advertising.admob.banner;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.checks.k_2;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import ads.initialization.ProviderRegistry;

import app.calculator.v_2;

import j0.a_2;

import kj.t_2;

import lj.b_2;
import lj.f;
import lj.g_2;

import t0.h_2;

import banners.BannerAdListener;
import banners.BannerAdView;

import b3.c_2;

import application.AppContext;

public final class AdMobBannerAdView implements BannerAdView {

  private final Context context;
  private final boolean autoRefresh;
  /**
   * Set once by start and never cleared; connectivity events are ignored until it is true.
   */
  private boolean isStarted;
  private boolean isPaused;
  private final AdView adView;
  private BannerAdListener listener;
  /**
   * True from loadAd until the listener reports loaded or failed; it keeps requests from
   * overlapping and stops resume from scheduling while one is pending.
   */
  private boolean loadRequestStarted;
  private boolean personalizedAds;
  /**
   * Null until the first successful load; pause and connectivity handling measure the time since
   * it.
   */
  private g_2 lastLoadedAdTimeMark;
  /**
   * Snapshot taken in pause and read in resume; zero means no ad had loaded when the view was
   * paused.
   */
  private long adDisplayDuration;
  /**
   * Thirty seconds; used as the delay after every load result and as the threshold for the resume
   * and connectivity decisions.
   */
  private final long adRefreshInterval;
  /**
   * Bound to the main looper, so delayed loads run on the main thread, and
   * removeCallbacksAndMessages(null) clears every pending task.
   */
  private final Handler refreshHandler;
  private final AdMobBannerAdViewNetworkCallback networkCallback;

  public AdMobBannerAdView(Context context, String adUnitId, boolean autoRefresh, int adWidth) {
    k_2.f(context, "context");
    k_2.f(adUnitId, "adUnitId");
    this.context = context;
    this.autoRefresh = autoRefresh;
    b_2.d.getClass();
    adDisplayDuration = 0L;
    adRefreshInterval = v_2.l(30, lj.d_2.SECONDS);
    refreshHandler = new Handler(Looper.getMainLooper());
    networkCallback = new AdMobBannerAdViewNetworkCallback(this);
    AdSize size = AdSize
        .getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, dj.b_2
            .b(h_2.a(adWidth, Resources.getSystem().getDisplayMetrics())));
    k_2.e(size, "getCurrentOrientationAnc\u2026AdaptiveBannerAdSize(...)");
    adView = new AdView(context);
    adView.setAdUnitId(adUnitId);
    adView.setAdSize(size);
    adView.setAdListener(new AdListener() {
      @Override
      public void onAdClicked() {
        super.onAdClicked();
        BannerAdListener listener = AdMobBannerAdView.this.listener;
        if (listener != null) {
          listener.onAdClicked(getLoadedAdProviderName());
        }
      }

      @Override
      public void onAdFailedToLoad(LoadAdError loadAdError) {
        k_2.f(loadAdError, "error");
        super.onAdFailedToLoad(loadAdError);
        BannerAdListener listener = AdMobBannerAdView.this.listener;
        if (listener != null) {
          listener.onAdError(loadAdError.getCode(), loadAdError.getMessage());
        }
        // The flag must be cleared before scheduling, because internalStart skips loading while it
        // is set and the retry would do nothing.
        loadRequestStarted = false;
        if (autoRefresh && !isPaused) {
          scheduleAdRefresh(adRefreshInterval);
        }
      }

      @Override
      public void onAdLoaded() {
        super.onAdLoaded();
        BannerAdListener listener = AdMobBannerAdView.this.listener;
        if (listener != null) {
          listener.onAdLoaded(getLoadedAdProviderName());
        }
        AdMobBannerAdView view = AdMobBannerAdView.this;
        // Recorded only on success, so a failed load leaves the previous mark in place.
        view.lastLoadedAdTimeMark = new g_2(System.nanoTime() - f.a);
        loadRequestStarted = false;
        if (autoRefresh && !isPaused) {
          scheduleAdRefresh(adRefreshInterval);
        }
      }
    });
    registerNetworkCallback();
  }

  private final void cancelScheduledAdRefresh() {
    refreshHandler.removeCallbacksAndMessages(null);
  }

  private final AdRequest createAdRequest(boolean personalized) {
    Bundle bundle = new Bundle();
    // Adds the npa extra as "1" for non-personalized and "0" for personalized requests, unless the
    // registry says to leave it out; the bundle is attached even when empty.
    if (!ProviderRegistry.omitNpaExtra) {
      bundle.putString("npa", personalized ? "0" : "1");
    }
    AdRequest build = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
    k_2.e(build, "build(...)");
    return build;
  }

  private final String getLoadedAdProviderName() {
    ResponseInfo responseInfo = adView.getResponseInfo();
    // Without response info or an adapter class name, the default label "AdMobAdapter" is
    // returned; a name without a dot also falls back to it.
    if (responseInfo != null && responseInfo.getMediationAdapterClassName() != null) {
      String mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
      if (mediationAdapterClassName == null) {
        return "AdMobAdapter";
      }
      // Use the simple name of the mediation adapter class
      if (t_2.h(mediationAdapterClassName, '.') != -1) {
        String adapterName = mediationAdapterClassName.substring(
            t_2.j(mediationAdapterClassName, '.') + 1);
        // One adapter name is reported under a fixed replacement label; any other keeps the text
        // after the located dot.
        return k_2.a("all_ads", adapterName) ? "HuaweiAdapter" : adapterName;
      }
    }
    return "AdMobAdapter";
  }

  /**
   * Does nothing while paused or while a request is pending; otherwise it marks a request as
   * pending and loads with the personalization choice stored by start.
   */
  private final void internalStart() {
    if (!isPaused) {
      if (!loadRequestStarted) {
        loadRequestStarted = true;
        adView.loadAd(createAdRequest(personalizedAds));
      }
    }
  }

  /**
   * Runs on the main thread through the runnable that the network callback posts.
   */
  final void onConnectionBecomeAvailable() {
    if (!isStarted) {
      return;
    }
    // Refresh at once unless the last ad was loaded within the refresh interval
    g_2 timeMark = lastLoadedAdTimeMark;
    b_2 elapsed = null;
    if (timeMark != null) {
      elapsed = new b_2(g_2.a(timeMark.c));
    }
    // A null mark means no ad has loaded yet, so a load is tried at once; it still passes through
    // internalStart, which skips it while paused or while a request is pending.
    if (elapsed == null) {
      b_2.d.getClass();
      scheduleAdRefresh(0L);
      return;
    }
    if (b_2.c(elapsed.c, adRefreshInterval) > 0) {
      b_2.d.getClass();
      scheduleAdRefresh(0L);
    }
  }

  private final void registerNetworkCallback() {
    // A missing service throws out of the constructor; a SecurityException is only logged, leaving
    // a working view that simply gets no connectivity-driven refreshes.
    Object service = j0.a_2.d(context, ConnectivityManager.class);
    if (service != null) {
      ConnectivityManager manager = (ConnectivityManager) service;
      try {
        manager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
      } catch (SecurityException throwable) {
        AppContext.getInstance().getLogger().error("RD-1423", throwable);
      }
      return;
    }
    String message = c_2.e("The service ", ConnectivityManager.class.getSimpleName(),
        " could not be retrieved.");
    throw new IllegalStateException(message.toString());
  }

  private final void scheduleAdRefresh(long delay) {
    // Cancelling first keeps at most one refresh pending; a zero delay calls internalStart
    // synchronously on the caller's thread instead of posting it.
    cancelScheduledAdRefresh();
    b_2.d.getClass();
    if (delay != 0L) {
      Runnable refreshTask = this::internalStart;
      refreshHandler.postDelayed(refreshTask, b_2.d(delay));
    } else {
      AdMobBannerAdView.this.internalStart();
    }
  }

  private final void unregisterNetworkCallback() {
    Object service = j0.a_2.d(context, ConnectivityManager.class);
    if (service != null) {
      try {
        ((ConnectivityManager) service).unregisterNetworkCallback(networkCallback);
      } catch (SecurityException exception) {
        AppContext.getInstance().getLogger().error("RD-1423",
            exception);
      }
    } else {
      String message = c_2.e("The service ", ConnectivityManager.class.getSimpleName(),
          " could not be retrieved.");
      throw new IllegalStateException(message.toString());
    }
  }

  public void destroy() {
    // The callback is unregistered first so no new connectivity events arrive, and pending
    // refreshes are dropped so none calls loadAd on the destroyed AdView.
    unregisterNetworkCallback();
    adView.destroy();
    cancelScheduledAdRefresh();
  }

  public View getView() {
    return adView;
  }

  public void pause() {
    isPaused = true;
    adView.pause();
    // Removing the pending refresh makes the recorded display time, not the old timer, decide when
    // the next load happens after resume.
    cancelScheduledAdRefresh();
    g_2 timeMark = lastLoadedAdTimeMark;
    long displayDuration;
    if (timeMark != null) {
      displayDuration = g_2.a(timeMark.c);
    } else {
      b_2.d.getClass();
      displayDuration = 0L;
    }
    adDisplayDuration = displayDuration;
  }

  public void resume() {
    isPaused = false;
    adView.resume();
    // Without auto-refresh, resume never loads; with a request pending, its own callback will
    // schedule the next refresh.
    if (autoRefresh && !loadRequestStarted) {
      long displayDuration = adDisplayDuration;
      b_2.d.getClass();
      // If nothing had loaded, or the ad was shown for at least the interval, a load is tried at
      // once; otherwise the delay is derived from the interval and the time already shown.
      if (displayDuration != 0L) {
        if (b_2.c(adDisplayDuration, adRefreshInterval) < 0) {
          long interval = adRefreshInterval;
          long elapsedOffset = b_2.h(adDisplayDuration);
          long delay = b_2.f(interval, elapsedOffset);
          scheduleAdRefresh(delay);
        } else {
          scheduleAdRefresh(0L);
        }
      } else {
        scheduleAdRefresh(0L);
      }
    }
  }

  public void setListener(BannerAdListener listener) {
    // May be null; every callback checks it before notifying.
    this.listener = listener;
  }

  public void start(boolean personalizedAds) {
    // Later calls are ignored, so the personalization choice from the first call applies to every
    // load, including refreshes.
    if (isStarted) {
      return;
    }
    isStarted = true;
    this.personalizedAds = personalizedAds;
    internalStart();
  }
}
