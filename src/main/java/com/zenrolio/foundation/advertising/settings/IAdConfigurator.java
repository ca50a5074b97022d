/*
 * Contract for refreshing ad settings and looking up the mediator configuration for one ad unit at
 * one size class.
 */
package com.zenrolio.foundation.advertising.settings;

import core.base.common.ads.AdUnit;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;

public interface IAdConfigurator {
    void updateSettings();

    AdMediatorConfiguration getAdConfiguration(AdUnit adUnit, AdSizeClass adSizeClass);
}
