package com.zenrolio.foundation.advertising.configuration;

/**
 * The app's banner ad unit: the AdMob (mediated) unit id the main screen's banner starts with until
 * the remote value arrives.
 */
public interface BannerAdUnitInfo {
    String getAdMobMediatedBannerAdUnitId();
}
