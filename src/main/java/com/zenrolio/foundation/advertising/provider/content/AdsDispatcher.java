/*
 * Runs a single full-screen ad through load, show and reload, using flags and two runnables. load
 * only calls internalLoadAd when not paused, not already loading and no ad is held. Each notify
 * path ends differently: notifyLoaded schedules the expiry, notifyFailed schedules a retry, and
 * notifyDismissed loads again. The show listener is held only from showAd until a failure or a
 * dismissal.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.IExecutionContext;

import unnamed.Logger;

/**
 * Keeps one full-screen ad loaded: start loads, a failed load retries after RETRY_MILLIS, a shown
 * or expired ad is replaced by a new load. While paused nothing loads; resume catches up. The
 * network subclass loads in internalLoadAd, shows in internalShowAd and reports back through the
 * notify methods.
 */
public abstract class AdsDispatcher implements AdInfo {
    public static final int RETRY_MILLIS = 30000;

    protected final Logger log;
    protected final IExecutionContext executionContext;
    private AdReadyListener adReadyListener;
    private OnAdShowListener showListener;
    private boolean started;
    private boolean paused;
    private boolean loading;
    private int expireSeconds;
    /**
     * Both runnables are kept as fields, so expire is the same instance every time and showAd's
     * cancelAction can remove a pending expiry.
     */
    private final Runnable load = this::load;
    /**
     * Destroying the ad first makes isAdLoaded false, which the guard in load needs before it will
     * load a replacement.
     */
    private final Runnable expire = () -> {
        destroyAd();
        load();
    };

    protected AdsDispatcher(Logger log, IExecutionContext executionContext) {
        this.log = log;
        this.executionContext = executionContext;
    }

    public abstract boolean isAdLoaded();

    public abstract String getMediatedAdName();

    protected abstract void internalLoadAd();

    protected abstract void internalShowAd();

    protected abstract void destroyAd();

    public void setAdReadyListener(AdReadyListener listener) {
        this.adReadyListener = listener;
    }

    public void setExpireSeconds(int seconds) {
        this.expireSeconds = seconds;
    }

    public void start() {
        started = true;
        load();
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        // Only reloads after start has been called; a resume before start just clears paused.
        if (started && !isAdLoaded()) {
            load();
        }
    }

    private void load() {
        if (paused || loading || isAdLoaded()) {
            return;
        }
        loading = true;
        internalLoadAd();
    }

    public void showAd(OnAdShowListener listener) {
        if (!isAdLoaded()) {
            listener.onError("No ad loaded", this);
            return;
        }
        showListener = listener;
        // A pending expiry is cancelled first so the ad on screen is not destroyed mid-show.
        executionContext.cancelAction(expire);
        internalShowAd();
    }

    protected void notifyLoaded() {
        loading = false;
        if (expireSeconds > 0) {
            // For example, expireSeconds 3600 schedules the expiry in 3,600,000 ms. A value of 0
            // or less means loaded ads never expire.
            executionContext.invokeDelayed(expire, expireSeconds * 1000);
        }
        if (adReadyListener != null) {
            adReadyListener.onAdLoaded();
            adReadyListener.onAdReady(true);
        }
    }

    protected void notifyFailed(AdError error) {
        loading = false;
        // The listener is taken and cleared before the call, so a failure reaches it at most once.
        // A plain load failure, with no show pending, destroys nothing.
        OnAdShowListener listener = showListener;
        showListener = null;
        if (listener != null) {
            destroyAd();
            listener.onError(error.name(), this);
        }
        // The retry is scheduled after every failure. If paused, or if an ad is already held when
        // it fires, the guard in load skips it.
        executionContext.invokeDelayed(load, RETRY_MILLIS);
    }

    protected void notifyDisplayed() {
        if (showListener != null) {
            showListener.onDisplay(this);
        }
    }

    protected void notifyDismissed() {
        OnAdShowListener listener = showListener;
        showListener = null;
        // Destroying before load matters, because load returns early while isAdLoaded is still
        // true.
        destroyAd();
        if (listener != null) {
            listener.onDismiss(this);
        }
        load();
    }
}
