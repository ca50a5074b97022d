/*
 * Supplies ad settings: a mediator configuration for a given app size and ad size class, an ad
 * height, and a logging switch.
 */
package com.zenrolio.foundation.advertising.settings;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;

import app.ui2.Size2;

public interface IAdConfiguration {
    AdMediatorConfiguration getAdConfiguration(Size2 appSize, AdSizeClass adSizeClass);

    int getAdHeight();

    boolean isAdLoggerEnabled();
}
