/*
 * Passes the user's consent to Unity Ads as the privacy.consent metadata value. configure skips
 * when MediationConfigurator reports the Unity banner configuration already set for this consent.
 * Otherwise the write is posted and happens only if Unity Ads is initialized at that time.
 */
package com.zenrolio.foundation.advertising.unity;

import com.zenrolio.foundation.android.AppContext;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

import k7.MediationConfigurator;

public final class UnityAdMobMediation {
    public static final UnityAdMobMediation INSTANCE = new UnityAdMobMediation();

    private UnityAdMobMediation() {
    }

    public static final void configure(boolean hasConsent) {
        if (!MediationConfigurator.isConfigured(UnityBannerAdUnitConfiguration.class, hasConsent)) {
            MediationConfigurator.post(() -> applyConsentIfInitialized(hasConsent));
        }
    }

    private static final void applyConsentIfInitialized(boolean hasConsent) {
        if (UnityAds.isInitialized()) {
            MetaData gdprMetaData = new MetaData(AppContext.get());
            gdprMetaData.set("privacy.consent", hasConsent);
            gdprMetaData.commit();
        }
    }
}
