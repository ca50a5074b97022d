/*
 * Builds the analytics events that in-house banners dispatch: display and click events for
 * cross-promotion, upgrade and subscription banners, plus a no-fill event. Only the
 * cross-promotion events carry a parameter.
 */
package com.zenrolio.foundation.advertising.inhouse;

import androidx.annotation.NonNull;

import analytics.AdEvent;
import analytics.AnalyticsEvent;
import analytics.EventParameter;

public class InHouseEvents {
  public static AnalyticsEvent createNoFillEvent() { return new AdEvent("InHouseAdsNoFill"); }

  /**
   * The app parameter is the label with " installed" appended when the app is on the device; for
   * example, label Foo with isInstalled true gives "Foo installed".
   */
  public static AnalyticsEvent createClickEvent(@NonNull String label, boolean isInstalled) { return new AdEvent("InHouseAdsClick", new EventParameter[] { new EventParameter<>("app", label + (isInstalled ? " installed" : "")) }); }

  public static AnalyticsEvent createDisplayEvent(@NonNull String label, boolean isInstalled) { return new AdEvent("InHouseAdsDisplay", new EventParameter[] { new EventParameter<>("app", label + (isInstalled ? " installed" : "")) }); }

  public static AnalyticsEvent createUpgradeClickEvent() { return new AdEvent("InHouseAdsUpgradeClick"); }

  public static AnalyticsEvent createUpgradeDisplayEvent() { return new AdEvent("InHouseAdsUpgradeDisplay"); }

  public static AnalyticsEvent createSubscribeDisplayEvent() { return new AdEvent("InHouseAdsSubscribeDisplay"); }

  public static AnalyticsEvent createSubscribeClickEvent() { return new AdEvent("InHouseAdsSubscribeClick"); }

}
