package unnamed;

import android.app.Activity;

import com.google.android.ump.FormError;

public final class ConsentFormCallback implements Function1 {
    public final ConsentForm host;

    public final String placement;
    public final int type;

    public ConsentFormCallback(ConsentForm consentForm, String placement, int type) {
        this.host = consentForm;
        this.placement = placement;
        this.type = type;
    }

    @Override
    public final Object invoke(Object result) {
        // A null result means the form closed without error; a FormError means it failed to show.
        FormError formError = (FormError) result;
        // Loading and the pending form are cleared before either branch, so a later retry starts
        // clean.
        this.host.loading = false;
        Activity activity = this.host.activity;
        final ConsentForm consentForm = this.host;
        consentForm.pendingForm = null;
        final String formPlacement = this.placement;
        final int formType = this.type;
        if (formError != null) {
            Property.Builder builder = Property.builder;
            AnalyticsService.AnalyticsServiceHolder analyticsService = AnalyticsService.AnalyticsServiceHolder.instance;
            Property[] properties = {builder.param("error", formError.getMessage()), builder.param("placement", formPlacement), builder.param("action", String.valueOf(consentForm.action)), builder.param("type", String.valueOf(formType))};
            analyticsService.logEvent(new AnalyticsEvent2("GoogleConsentFormErrorShow", properties));
            // Queued handler work is dropped before failure is reported, so no stale callback runs
            // after completion.
            consentForm.handler.removeCallbacksAndMessages(null);
            consentForm.complete(ConsentResult.FAILED_TO_SHOW, false);
            // Retries only while action is at most 2 and the activity is neither finishing nor
            // destroyed.
            if (consentForm.action <= 2 && !activity.isFinishing() && !activity.isDestroyed()) {
                consentForm.retry();
            }
        } else {
            // Static, so it records a shown form for every instance.
            ConsentForm.formShown = true;
            final boolean hasConsent = ConsentStatus.hasConsent();
            final ElapsedTimer timer = consentForm.timer;
            // Without a timer the timeRange parameter is logged as null.
            final Duration elapsed = timer != null ? new Duration(ElapsedTimer.elapsedSince(timer.startTime)) : null;
            final int action = consentForm.action;
            final String eventName = hasConsent ? "GoogleConsentFormAgreed" : "GoogleConsentFormDisagreed";
            AnalyticsService.AnalyticsServiceHolder analyticsService2 = AnalyticsService.AnalyticsServiceHolder.instance;
            Property.Builder builder2 = Property.builder;
            Property[] properties2 = {builder2.param("timeRange", elapsed != null ? TimeRangeFormatter.format(Duration.inWholeMilliseconds(elapsed.rawValue)) : null), builder2.param("placement", formPlacement), builder2.param("action", String.valueOf(action)), builder2.param("type", String.valueOf(formType))};
            analyticsService2.logEvent(new AnalyticsEvent2(eventName, properties2));
            // The result is completed before listeners are notified of the consent change.
            consentForm.complete(hasConsent ? ConsentResult.CONSENT_GRANTED : ConsentResult.CONSENT_DENIED, false);
            ConsentNotifier.notifyChanged();
        }
        return Unit.INSTANCE;
    }
}
