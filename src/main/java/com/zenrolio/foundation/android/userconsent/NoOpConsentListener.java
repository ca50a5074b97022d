package com.zenrolio.foundation.android.userconsent;

/**
 * Ignores both callbacks: neither onError nor onStatusChanged does anything.
 */
public final class NoOpConsentListener implements ConsentListener {
    @Override // com.zenrolio.foundation.android.userconsent.ConsentListener
    public void onError() {
    }

    @Override // com.zenrolio.foundation.android.userconsent.ConsentListener
    public void onStatusChanged(boolean isEEAUser) {
    }
}
