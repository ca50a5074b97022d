/*
 * Turns interstitial show callbacks into events and log lines for one named placement.
 * Constructing the listener already emits a Start event, so create an instance only when a show is
 * attempted. Each callback hands two events to the logger. The first is a generic Interstitial
 * event. The second is an InterstitialProvider event whose action is prefixed with the ad's name
 * and whose value flags expiry. The static factories and nested event classes only fix the
 * category, action and value passed to the base event constructor.
 */
package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.analytics.i;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.zenrolio.foundation.n.b_2;

public class LoggingInterstitialAdShowListener implements InterstitialAds.OnAdShowListener {
    private static final f log = h.b("LoggingInterstitialAdShowListener");
    private final i logger = b_2.j().h();
    /**
     * Placement label used as the third argument of every event except Failed, and in each log
     * line.
     */
    private final String contextName;

    public LoggingInterstitialAdShowListener(String contextName) {
        this.contextName = contextName;
        logger.c(createInterstitialStart(contextName));
    }

    @Override
    public void onDisplay(InterstitialAds.AdInfo adInfo) {
        logger.c(createInterstitialDisplayed(contextName));
        // Example: for an expired ad named Foo this sends category InterstitialProvider, action
        // "Foo Display", this context name and value 1L.
        logger.c(createInterstitialProviderDisplayed(adInfo.getName(), contextName, adInfo.isExpired()));
        // %08X prints the AdInfo hash as eight upper-case hex digits, so Display, Dismiss and
        // Error lines for one ad object can be matched.
        log.b("Displaying interstitial '%s' (%08X)", contextName, adInfo.hashCode());
    }

    @Override
    public void onDismiss(InterstitialAds.AdInfo adInfo) {
        logger.c(createInterstitialDismissed(contextName));
        logger.c(createInterstitialProviderDismissed(adInfo.getName(), contextName, adInfo.isExpired()));
        log.b("Dismissed interstitial '%s' (%08X)", contextName, adInfo.hashCode());
    }

    @Override
    public void onError(String error, InterstitialAds.AdInfo adInfo) {
        // The Failed event carries the error text where other events carry contextName, so for
        // this pair the placement name travels only in the provider event.
        logger.c(createInterstitialFailed(error));
        logger.c(createInterstitialProviderFailed(adInfo.getName(), contextName, adInfo.isExpired()));
        log.b("Error in interstitial '%s' (%08X)", contextName, adInfo.hashCode());
    }

    private static com.zenrolio.foundation.analytics.b_2 createInterstitialStart(String name) {
        return new StartInterstitialEvent(name);
    }

    private static com.zenrolio.foundation.analytics.b_2 createInterstitialDisplayed(String name) {
        return new InterstitialEvent("Display", name);
    }

    private static com.zenrolio.foundation.analytics.b_2 createInterstitialDismissed(String name) {
        return new InterstitialEvent("Dismiss", name);
    }

    private static com.zenrolio.foundation.analytics.b_2 createInterstitialFailed(String name) {
        return new InterstitialEvent("Failed", name);
    }

    private static com.zenrolio.foundation.analytics.b_2 createInterstitialProviderDisplayed(String providerName, String contextName, boolean isExpired) {
        return new InterstitialProviderEvent(providerName + " Display", contextName, isExpired);
    }

    private static com.zenrolio.foundation.analytics.b_2 createInterstitialProviderDismissed(String providerName, String contextName, boolean isExpired) {
        return new InterstitialProviderEvent(providerName + " Dismiss", contextName, isExpired);
    }

    private static com.zenrolio.foundation.analytics.b_2 createInterstitialProviderFailed(String providerName, String contextName, boolean isExpired) {
        return new InterstitialProviderEvent(providerName + " Failed", contextName, isExpired);
    }

    /**
     * Reuses the Interstitial category, so Start groups with Display, Dismiss and Failed and
     * differs only in action.
     */
    private static class StartInterstitialEvent extends InterstitialEvent {
        StartInterstitialEvent(String contextName) {
            super("Start", contextName);
        }
    }

    private static class InterstitialProviderEvent extends com.zenrolio.foundation.analytics.b_2 {
        InterstitialProviderEvent(String action, String contextName, boolean isExpired) {
            // The expiry flag is carried as a long value: 1L when expired, 0L otherwise.
            super("InterstitialProvider", action, contextName, isExpired ? 1L : 0L);
        }
    }

    private static class InterstitialEvent extends com.zenrolio.foundation.analytics.b_2 {
        InterstitialEvent(String action, String contextName) {
            super("Interstitial", action, contextName);
        }
    }

}
