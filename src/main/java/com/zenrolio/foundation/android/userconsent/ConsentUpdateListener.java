/*
 * Adapts the consent library's update listener to the app's ConsentUpdateCallback, and logs each
 * outcome to the usage logger before calling back.
 */
package com.zenrolio.foundation.android.userconsent;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.AppServices;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public final class ConsentUpdateListener implements ConsentInfoUpdateListener {

    public final ConsentUpdateCallback callback;
    public final ConsentInformation information;

    public ConsentUpdateListener(
        @NonNull ConsentUpdateCallback callback,
        @NonNull ConsentInformation information
    ) {
        this.callback = callback;
        this.information = information;
    }

    @Override
    public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
        Consent.LOG.logArg(consentStatus.toString(), "requestConsentUpdate: consent info status %s");
        AppServices.getInstance().getUsageLogger().logMessage("Consent update success: " + consentStatus);
        // Read from the same ConsentInformation that made the request. The callback gets true when
        // the request location is in the EEA or unknown, and it never receives the status itself.
        boolean isInEea = information.isRequestLocationInEeaOrUnknown();
        callback.onUpdated(isInEea);
    }

    @Override
    public final void onFailedToUpdateConsentInfo(String errorDescription) {
        // TextUtils.isEmpty treats null as empty too, so a null or empty description is logged as
        // unspecified. The callback receives no error text.
        AppServices.getInstance().getUsageLogger().logMessage("Consent update error: " + (TextUtils.isEmpty(errorDescription) ? "unspecified" : errorDescription));
        callback.onUpdateFailed();
    }
}
