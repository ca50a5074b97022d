package unnamed;

import android.os.Handler;

import com.google.android.ump.ConsentInformation;

/**
 * Logs the consent status and the time elapsed since timestamp. Depending on the status, it then
 * either completes the consent flow or shows the form.
 */
public final class ConsentStatusUpdater implements Function0 {
    public final long timestamp;
    public final ConsentManager manager;

    public ConsentStatusUpdater(long timestamp, ConsentManager manager) {
        this.timestamp = timestamp;
        this.manager = manager;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        boolean debug = ConsentManager.isDebug;
        long elapsed = Timing.elapsedSince(this.timestamp);
        ConsentManager consentManager = this.manager;
        ConsentInformation consentInformation = consentManager.consentInformation;
        Handler handler = consentManager.handler;
        int consentStatus = consentInformation.getConsentStatus();
        int consentFormType = consentManager.formProvider.getFormType();
        // Statuses 1, 2 and 3 are logged as not_required, required and obtained. Any other value
        // is logged as unknown.
        Property[] properties = {DebugSettingsHelper.create(Property.companion, "timeRange", TimeRangeFormatter.format(Durations.toMillis(elapsed), TimeRangeFormatter.TimeRangeUnit.DEFAULT), null), new Property<>("status", consentStatus != 1 ? consentStatus != 2 ? consentStatus != 3 ? "unknown" : "obtained" : "required" : "not_required", null), new Property<>("type", String.valueOf(consentFormType), null)};
        AnalyticsEvent2 event = new AnalyticsEvent2("GoogleConsentStatusUpdate", properties);
        // Use the configured analytics instance, else lazily create the default one
        Analytics analytics = Analytics.AnalyticsHolder.instance;
        if (analytics == null) {
            analytics = Analytics.AnalyticsHolder.fallback;
            if (analytics == null) {
                DefaultAnalytics defaultAnalytics = new DefaultAnalytics();
                analytics = defaultAnalytics;
                Analytics.AnalyticsHolder.fallback = defaultAnalytics;
            }
        }
        analytics.logEvent(event);
        // The status is read again here instead of reusing the logged value, so the branch follows
        // whatever is current now.
        if (consentInformation.getConsentStatus() == 3) {
            ConsentChecker.isGranted();
            // Queued handler messages are dropped before completing. The required branch leaves
            // them queued while the form is shown.
            handler.removeCallbacksAndMessages(null);
            consentManager.complete(ConsentChecker.isGranted() ? ConsentResult.CONSENT_GRANTED : ConsentResult.CONSENT_DENIED, consentManager.listener);
        } else if (consentInformation.getConsentStatus() == 2) {
            consentManager.showConsentForm();
        } else {
            handler.removeCallbacksAndMessages(null);
            consentManager.complete(ConsentResult.NOT_REQUIRED, consentManager.listener);
            ConsentCallbacks.onConsentNotRequired();
        }
        return Unit.INSTANCE;
    }
}
