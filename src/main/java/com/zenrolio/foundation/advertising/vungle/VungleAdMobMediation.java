/*
 * Passes the user's consent choice on to the Vungle SDK. configure hands the choice to
 * ConsentRegistry.tryApplyConsent, keyed by the banner configuration class; if that call returns
 * false, it queues a BooleanTask on the registry's pending actions. setConsent instead pushes the
 * status straight to the SDK.
 */
package com.zenrolio.foundation.advertising.vungle;

import com.vungle.warren.Vungle;

import consent.ConsentRegistry;

import tasks.BooleanTask;

public final class VungleAdMobMediation {
    public static final VungleAdMobMediation INSTANCE = new VungleAdMobMediation();

    private VungleAdMobMediation() {
    }

    public static final void configure(boolean consentGiven) {
        if (ConsentRegistry.tryApplyConsent(VungleBannerAdUnitConfiguration.class, consentGiven)) {
            return;
        }
        ConsentRegistry.pendingActions.add(new BooleanTask(consentGiven, 1));
    }

    private static final void updateConsent(boolean consentGiven) {
        // When the SDK is not initialized, the choice is neither applied nor stored here. Without
        // the check it would be sent to an SDK that has not started.
        if (Vungle.isInitialized()) {
            Vungle.updateConsentStatus(consentGiven ? Vungle.Consent.OPTED_IN : Vungle.Consent.OPTED_OUT, "1.0.0");
        }
    }

    public static void setConsent(boolean consentGiven) {
        updateConsent(consentGiven);
    }
}
