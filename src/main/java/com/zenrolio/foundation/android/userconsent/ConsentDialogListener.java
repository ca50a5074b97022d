/*
 * Handles the answer to a consent status request while a dialog may still be shown. On error, and
 * when the user is outside the EEA, it stores IMPLICIT and calls applySoundSetting(true) on the
 * callback. An EEA user instead gets the consent dialog through Consent.showConsentDialog, using
 * the activity, app info, forced flag, mode and callback saved at construction, and no status is
 * written at that point. Each path also sends a usage event: ConsentStatusError, ConsentDialogShow
 * or ConsentStatusUpdate.
 */
package com.zenrolio.foundation.android.userconsent;

import android.app.Activity;

import com.zenrolio.foundation.android.BaseActivity;

import analytics.EventParameter;
import analytics.RedistributionEvent;

import callbacks.CallbackAdapter;

import log.LogChannel;

import platform.AppContext;

public final class ConsentDialogListener implements ConsentListener {

    public final Activity activity;

    public final CallbackAdapter callback;

    public final ConsentAppInfo appInfo;
    public final boolean forced;
    public final int mode;
    public final int flags;

    public final Consent consent;

    public ConsentDialogListener(Consent consent, BaseActivity activity, ConsentAppInfo appInfo, boolean forced, int mode, CallbackAdapter callback) {
        this.consent = consent;
        this.activity = activity;
        this.appInfo = appInfo;
        this.forced = forced;
        this.mode = mode;
        // flags is always -1 and is passed unchanged to showConsentDialog.
        this.flags = -1;
        this.callback = callback;
    }

    @Override // com.zenrolio.foundation.android.userconsent.ConsentListener
    public void onError() {
        LogChannel channel = Consent.logger.channel;
        // The log line is written only when the channel is enabled, but the status update below
        // runs regardless.
        if (channel.enabled) {
            channel.write("INFO", "request: UNKNOWN status update to IMPLICIT due to network error", new Object[0]);
        }
        this.consent.storage.setStatus(ConsentStatus.IMPLICIT);
        this.callback.applySoundSetting(true);
        AppContext.getInstance().getUsageLogger().dispatchEvent(new RedistributionEvent("ConsentStatusError"));
    }

    @Override // com.zenrolio.foundation.android.userconsent.ConsentListener
    public void onStatusChanged(boolean isEEAUser) {
        if (isEEAUser) {
            AppContext.getInstance().getUsageLogger().dispatchEvent(new RedistributionEvent("ConsentDialogShow", new EventParameter<>("placement", "auto")));
            this.consent.showConsentDialog(this.activity, this.appInfo, false, this.forced, this.mode, this.flags, this.callback);
        } else {
            AppContext.getInstance().getUsageLogger().dispatchEvent(new RedistributionEvent("ConsentStatusUpdate", new EventParameter<>("isEEAUser", Boolean.FALSE)));
            LogChannel channel = Consent.logger.channel;
            if (channel.enabled) {
                channel.write("INFO", "request: UNKNOWN status update to IMPLICIT", new Object[0]);
            }
            this.consent.storage.setStatus(ConsentStatus.IMPLICIT);
            this.callback.applySoundSetting(true);
        }
    }
}
