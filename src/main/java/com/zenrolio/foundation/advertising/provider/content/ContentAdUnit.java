/*
 * Base class for one content ad unit. loadAd and showAd wrap the subclass hooks internalLoadAd and
 * internalShowAd. The notify methods pass load, display, dismiss, error and reward outcomes to the
 * AdUnitListener. The OnAdShowListener and AdStatusListener callbacks are relayed to separately
 * set listeners. Each listener is optional, and a forward is skipped while its listener is null.
 * The unit also tracks whether it is showing, a manual expiry flag, and timestamps used for
 * load-age expiry and heartbeat age.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.AdStatusListener;

import unnamed.Clock;
import unnamed.Logger;

public abstract class ContentAdUnit implements IContentAdUnit, OnAdShowListener, AdStatusListener {

    private final Logger log;
    private AdStatusListener adStatusListener;
    private OnAdShowListener adShowListener;
    protected AdUnitListener adUnitListener;
    private boolean expired;
    /**
     * Stays 0 until setAdLoadedTime is called, and isExpired(int) treats 0 as never loaded.
     */
    private long adLoadedTime;
    private long lastHeartbeatTimeMillis = Clock.now();
    /**
     * Set true by showAd and cleared only by onDismiss or onError, so a display callback leaves it
     * true.
     */
    private boolean active;

    public ContentAdUnit(Logger log) {
        this.log = log;
    }

    public void expire() {
        expired = true;
    }

    @Override
    public abstract void destroyAd();

    public abstract String getName();

    public String getMediatedAdName() {
        return getName();
    }

    public int getTimeSinceLastHeartbeatMilliseconds() {
        // Measured from the last updateHeartbeat(). Until that runs the baseline is the
        // construction time.
        return (int) (Clock.now() - lastHeartbeatTimeMillis);
    }

    public abstract void internalLoadAd();

    public abstract void internalShowAd();

    public boolean isActive() {
        return active;
    }

    @Override
    public abstract boolean isAdLoaded();

    /**
     * Reports only the flag set by expire(), independently of the load-age check below.
     */
    public boolean isExpired() {
        return expired;
    }

    /**
     * Integer division floors the age. With expirationTimeSeconds 30, an ad loaded 45500 ms ago
     * gives 45 > 30, so it is expired. At 30999 ms it gives 30, which is not > 30. A limit of zero
     * or less disables the check.
     */
    public boolean isExpired(int expirationTimeSeconds) {
        long timeFromLoadingTheAdInSec = (Clock.now() - adLoadedTime) / 1000;
        return expirationTimeSeconds > 0
                && adLoadedTime > 0
                && timeFromLoadingTheAdInSec > expirationTimeSeconds;
    }

    public boolean isStatic() {
        return false;
    }

    @Override
    public void loadAd() {
        log.debug("Starting ad request");
        internalLoadAd();
    }

    @Override
    public void notifyDismissed() {
        log.debug("Ad dismissed " + getName());
        if (adUnitListener != null) {
            adUnitListener.onDismiss(this);
        }
    }

    @Override
    public void notifyDisplayed() {
        log.debug("Displaying ad for " + getName());
        if (adUnitListener != null) {
            adUnitListener.onDisplay(this);
        }
    }

    @Override
    public void notifyFailed(AdError error) {
        // Calls error.getMessage() before any listener check, so a null error throws here.
        log.debug("Error in " + getName() + ". " + error.getMessage());
        if (adUnitListener != null) {
            adUnitListener.onError(this, error);
        }
    }

    @Override
    public void notifyLoaded() {
        log.debug("Ad loaded " + getName());
        if (adUnitListener != null) {
            adUnitListener.onLoad(this);
        }
    }

    public void notifyUserEarnedReward() {
        log.debug("Reward for " + getName());
        if (adUnitListener != null) {
            adUnitListener.onUserEarnedReward(this);
        }
    }

    @Override
    public void onDismiss(AdInfo adInfo) {
        if (adShowListener != null) {
            adShowListener.onDismiss(adInfo);
        }
        // Cleared after forwarding, so the show listener still sees the unit as active during its
        // callback.
        active = false;
    }

    @Override
    public void onDisplay(AdInfo adInfo) {
        if (adShowListener != null) {
            adShowListener.onDisplay(adInfo);
        }
    }

    @Override
    public void onError(String errorMessage, AdInfo adInfo) {
        if (adShowListener != null) {
            adShowListener.onError(errorMessage, adInfo);
        }
        active = false;
    }

    @Override
    public void onStatusUpdate(String source, AdStatus status) {
        if (adStatusListener != null) {
            adStatusListener.onStatusUpdate(source, status);
        }
    }

    public void setAdLoadedTime(long adLoadedTime) {
        this.adLoadedTime = adLoadedTime;
    }

    public void setAdShowListener(OnAdShowListener adShowListener) {
        this.adShowListener = adShowListener;
    }

    public void setAdStatusListener(AdStatusListener adStatusListener) {
        this.adStatusListener = adStatusListener;
    }

    public void setAdUnitListener(AdUnitListener adUnitListener) {
        this.adUnitListener = adUnitListener;
    }

    @Override
    public void showAd() {
        // Set before the hook, so a dismiss or error reported synchronously inside internalShowAd
        // still leaves the unit inactive.
        active = true;
        internalShowAd();
    }

    public void updateHeartbeat() {
        lastHeartbeatTimeMillis = Clock.now();
    }
}
