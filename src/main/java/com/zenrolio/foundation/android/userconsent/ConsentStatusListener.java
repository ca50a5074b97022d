/*
 * Handles a recheck of an IMPLICIT consent status. An EEA result resets the stored status to
 * UNKNOWN, while a non-EEA result leaves storage unchanged, and the log line names which case
 * occurred. Errors only report ConsentStatusError and leave storage untouched.
 */
package com.zenrolio.foundation.android.userconsent;

import analytics.RedistributionEvent;

import log.Logger;

import platform.AppContext;

public final class ConsentStatusListener implements ConsentListener {

    public final Consent consent;

    public ConsentStatusListener(Consent consent) {
        this.consent = consent;
    }

    @Override // com.zenrolio.foundation.android.userconsent.ConsentListener
    public void onError() {
        AppContext.getInstance().getUsageLogger().dispatchEvent(new RedistributionEvent("ConsentStatusError"));
    }

    @Override // com.zenrolio.foundation.android.userconsent.ConsentListener
    public void onStatusChanged(boolean isEEAUser) {
        String str = "same";
        Logger logger = Consent.logger;
        if (isEEAUser) {
            str = "UNKNOWN";
        }
        // The value comes before the format, so an EEA user logs "request: IMPLICIT status update
        // to UNKNOWN".
        logger.info(str, "request: IMPLICIT status update to %s");
        if (isEEAUser) {
            this.consent.storage.setStatus(ConsentStatus.UNKNOWN);
        }
    }
}
