/*
 * AdListener that records each Google Mobile Ads lifecycle callback as a "NativeAds" event on the
 * injected EventLogger, then runs the superclass callback. Each event carries a Status parameter
 * naming the callback, and load failures add an Error parameter built from the numeric code. A new
 * event object is created for every callback, so nothing is shared between calls.
 */
package com.zenrolio.foundation.advertising.admob;

import com.google.android.gms.ads.AdListener;

import f.e.c.b.EventParameter;
import f.e.c.b.EventLogger;
import f.e.c.b.LogEvent;

public class LoggingNativeAdsListener extends AdListener {
    /**
     * Receives every event this listener builds; it is supplied once and never replaced.
     */
    private final EventLogger logger;

    public LoggingNativeAdsListener(EventLogger logger) {
        this.logger = logger;
    }

    private static LogEvent createNativeAdsAdClicked() {
        return new NativeAdsEvent(
                new EventParameter<String>("Status", "Ad clicked"));
    }

    private static LogEvent createNativeAdsAdImpression() {
        return new NativeAdsEvent(
                new EventParameter<String>("Status", "Ad impression"));
    }

    private static LogEvent createNativeAdsAdLeftApplication() {
        return new NativeAdsEvent(
                new EventParameter<String>("Status", "Ad left application"));
    }

    private static LogEvent createNativeAdsAdLoaded() {
        return new NativeAdsEvent(new EventParameter("Status", "Ad loaded"));
    }

    private static LogEvent createNativeAdsAdOpened() {
        return new NativeAdsEvent(new EventParameter("Status", "Ad opened"));
    }

    private static LogEvent createNativeAdsClosed() {
        return new NativeAdsEvent(new EventParameter("Status", "Closed"));
    }

    /**
     * Holds two parameters, Status and Error, in that order.
     */
    private static LogEvent createNativeAdsFailedToLoad(String error) {
        return new NativeAdsEvent(
                new EventParameter("Status", "Failed to load"),
                new EventParameter("Error", error));
    }

    /**
     * Formats the code without translating it, for example 3 becomes "Error: 3".
     */
    public String decodeErrorCode(int i) {
        return String.format("Error: %d", Integer.valueOf(i));
    }

    @Override
    public void onAdClicked() {
        // In each callback the event is logged before the superclass method runs.
        this.logger.logEvent(createNativeAdsAdClicked());
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        this.logger.logEvent(createNativeAdsClosed());
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The raw SDK error code is formatted and attached as the Error parameter.
        this.logger.logEvent(createNativeAdsFailedToLoad(decodeErrorCode(errorCode)));
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdImpression() {
        this.logger.logEvent(createNativeAdsAdImpression());
        super.onAdImpression();
    }

    @Override
    public void onAdLeftApplication() {
        this.logger.logEvent(createNativeAdsAdLeftApplication());
        super.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        this.logger.logEvent(createNativeAdsAdLoaded());
        super.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        this.logger.logEvent(createNativeAdsAdOpened());
        super.onAdOpened();
    }

    /**
     * Fixes the event name to "NativeAds" for every status, so callbacks differ only by their
     * parameters.
     */
    public static class NativeAdsEvent extends LogEvent {
        public NativeAdsEvent(EventParameter... events) {
            super("NativeAds", events);
        }
    }
}
