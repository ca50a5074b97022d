/*
 * Names of the analytics events AppOpenAdManager logs: request when a load starts, load or fail on
 * its outcome, display on show, click, and continueToApp on unclicked dismissal.
 */
package com.zenrolio.foundation.advertising.admob.appopen;

public final class AppOpenEvents {

    public static final String click = "AppOpenAdsClick";

    public static final String continueToApp = "AppOpenAdsContinueToApp";

    public static final String display = "AppOpenAdsDisplay";

    public static final String fail = "AppOpenAdsFail";

    public static final AppOpenEvents INSTANCE = new AppOpenEvents();

    public static final String load = "AppOpenAdsLoad";

    public static final String request = "AppOpenAdsRequest";

    private AppOpenEvents() {
    }
}
