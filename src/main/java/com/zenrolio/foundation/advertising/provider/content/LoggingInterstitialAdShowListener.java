/*
 * Sends analytics events for showing one interstitial in a named context. The constructor sends a
 * Start event at once. Each show callback then sends two events: a generic Interstitial event with
 * a status, and an InterstitialProvider event that also records the provider name and expiry from
 * AdInfo. A debug line with the ad's hash is also logged. The nested event classes build the
 * key-value payloads that the logger receives.
 */
package com.zenrolio.foundation.advertising.provider.content;

import f.e.c.b.i_2;
import f.e.c.b.j_2;
import f.e.c.k.r.e_2;
import f.e.c.k.r.g_2;
import f.e.c.r.c;

public class LoggingInterstitialAdShowListener implements OnAdShowListener {

    private static final e_2 log = g_2.a("LoggingInterstitialAdShowListener");
    private final String contextName;
    private final i_2 logger;

    public LoggingInterstitialAdShowListener(String contextName) {
        // The event logger is fetched once and reused for every event this listener sends.
        logger = ((c) c.f()).h();
        this.contextName = contextName;
        // Start is sent when the listener is built, so it is counted even if no display, dismiss
        // or error callback ever follows.
        logger.b(createInterstitialStart(contextName));
    }

    private static f.e.c.b.c createInterstitialDismissed(String contextName) {
        return new InterstitialEvent("Dismissed", contextName);
    }

    private static f.e.c.b.c createInterstitialDisplayed(String contextName) {
        return new InterstitialEvent("Displayed", contextName);
    }

    private static f.e.c.b.c createInterstitialFailed(String contextName) {
        return new InterstitialEvent("Failed", contextName);
    }

    /**
     * The provider events add the ad's provider name and whether it had expired to the status and
     * context.
     */
    private static f.e.c.b.c createInterstitialProviderDismissed(String providerName, String contextName, boolean isExpired) {
        return new InterstitialProviderEvent(providerName, "Dismissed", contextName, isExpired);
    }

    private static f.e.c.b.c createInterstitialProviderDisplayed(String providerName, String contextName, boolean isExpired) {
        return new InterstitialProviderEvent(providerName, "Displayed", contextName, isExpired);
    }

    private static f.e.c.b.c createInterstitialProviderFailed(String providerName, String contextName, boolean isExpired) {
        return new InterstitialProviderEvent(providerName, "Failed", contextName, isExpired);
    }

    private static f.e.c.b.c createInterstitialStart(String contextName) {
        return new StartInterstitialEvent(contextName);
    }

    @Override
    public void onDismiss(AdInfo adInfo) {
        logger.b(createInterstitialDismissed(contextName));
        logger.b(createInterstitialProviderDismissed(adInfo.getName(), contextName, adInfo.isExpired()));
        // %08X prints the hash as eight upper-case hex digits, zero-padded; a hash of 255 prints
        // as 000000FF.
        log.k("Dismissed interstitial '%s' (%08X)", contextName, adInfo.hashCode());
    }

    @Override
    public void onDisplay(AdInfo adInfo) {
        logger.b(createInterstitialDisplayed(contextName));
        logger.b(createInterstitialProviderDisplayed(adInfo.getName(), contextName, adInfo.isExpired()));
        log.k("Displaying interstitial '%s' (%08X)", contextName, adInfo.hashCode());
    }

    @Override
    public void onError(String error, AdInfo adInfo) {
        logger.b(createInterstitialFailed(error));
        // The provider name and expiry come from adInfo, which therefore must not be null here.
        logger.b(createInterstitialProviderFailed(adInfo.getName(), contextName, adInfo.isExpired()));
        log.k("Error in interstitial '%s' (%08X)", contextName, adInfo.hashCode());
    }

    /**
     * Same payload shape as InterstitialEvent, with the status fixed to "Start".
     */
    public static class StartInterstitialEvent extends InterstitialEvent {
        public StartInterstitialEvent(String contextName) {
            super("Start", contextName);
        }
    }

    /**
     * Event named "InterstitialProvider" with Provider, Status, Context and Expired fields;
     * Expired stays a boolean value.
     */
    public static class InterstitialProviderEvent extends f.e.c.b.c {
        public InterstitialProviderEvent(String providerName, String status, String contextName, boolean isExpired) {
            super("InterstitialProvider",
                new j_2<>("Provider", providerName),
                new j_2<>("Status", status),
                new j_2<>("Context", contextName),
                new j_2<>("Expired", isExpired));
        }
    }

    /**
     * Event named "Interstitial" with only Status and Context fields.
     */
    public static class InterstitialEvent extends f.e.c.b.c {
        public InterstitialEvent(String status, String contextName) {
            super("Interstitial",
                new j_2<>("Status", status),
                new j_2<>("Context", contextName));
        }
    }
}
