/*
 * Reports the consent status after an update, then ends or continues the consent flow. On invoke
 * it measures the time since the stored timestamp. It logs a GoogleConsentStatusUpdate event with
 * that time range, the status name and the manager's form type. Then it branches on the current
 * status: obtained completes with granted or denied, required shows the consent form, and any
 * other status completes as not required and fires the not-required callback. Both completing
 * branches first remove every pending message and callback from the manager's handler.
 */
package unnamed;

import android.os.Handler;

import com.google.android.ump.ConsentInformation;

public final class ConsentStatusUpdater implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final long timestamp;
    public final ConsentManager manager;

    public ConsentStatusUpdater(long timestamp, ConsentManager manager) {
        this.timestamp = timestamp;
        this.manager = manager;
    }

    @Override
    public final kotlin.Unit invoke() {
        boolean debug = ConsentManager.isDebug;
        long elapsed = android.os.SystemClock.elapsedRealtime() - this.timestamp;
        ConsentManager consentManager = this.manager;
        ConsentInformation consentInformation = consentManager.consentInformation;
        Handler handler = consentManager.handler;
        int consentStatus = consentInformation.getConsentStatus();
        int consentFormType = consentManager.formType;
        // Status codes map 1 to not_required, 2 to required, 3 to obtained and anything else to
        // unknown, so a status of 2 logs status=required.
        Property[] properties = {new Property<>("timeRange", TimeRangeFormatter.format(elapsed)), new Property<>("status", consentStatus != 1 ? consentStatus != 2 ? consentStatus != 3 ? "unknown" : "obtained" : "required" : "not_required"), new Property<>("type", String.valueOf(consentFormType))};
        Event2 event = new Event2("GoogleConsentStatusUpdate", properties);
        // Use the configured analytics instance, else lazily create the default one
        Analytics analytics = Analytics.instance;
        if (analytics == null) {
            analytics = Analytics.defaultInstance;
            if (analytics == null) {
                DefaultAnalytics defaultAnalytics = new DefaultAnalytics();
                analytics = defaultAnalytics;
                Analytics.defaultInstance = defaultAnalytics;
            }
        }
        analytics.logEvent(event);
        if (consentInformation.getConsentStatus() == 3) {
            ConsentChecker.isGranted();
            handler.removeCallbacksAndMessages(null);
            consentManager.complete(ConsentChecker.isGranted() ? ConsentResult.CONSENT_GRANTED : ConsentResult.CONSENT_DENIED, consentManager.listener);
        } else if (consentInformation.getConsentStatus() == 2) {
            consentManager.showConsentForm();
        } else {
            handler.removeCallbacksAndMessages(null);
            consentManager.complete(ConsentResult.NOT_REQUIRED, consentManager.listener);
            ConsentCallbacks.onConsentNotRequired();
        }
        return kotlin.Unit.INSTANCE;
    }
}
