/*
 * Handles the outcome of showing a consent form. It clears the manager's loading flag and pending
 * form, sends an analytics event tagged with placement, action and type, and completes the
 * manager's listener. A non-null FormError ends in FAILED_TO_SHOW. A null error marks the form as
 * shown and completes with granted or denied, based on the consent state read at that moment.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.google.android.ump.FormError;

public final class ConsentFormCallback implements kotlin.jvm.functions.Function1<FormError, kotlin.Unit> {
    public final ConsentManager host;

    public final String placement;
    public final int type;

    public ConsentFormCallback(ConsentManager consentForm, String placement, int type) {
        this.host = consentForm;
        this.placement = placement;
        this.type = type;
    }

    @Override
    public final kotlin.Unit invoke(FormError result) {
        FormError formError = result;
        this.host.loading = false;
        Activity activity = this.host.activity;
        final ConsentManager consentForm = this.host;
        consentForm.pendingForm = null;
        final String formPlacement = this.placement;
        final int formType = this.type;
        if (formError != null) {
            Property[] properties = {new Property<>("error", formError.getMessage()), new Property<>("placement", formPlacement), new Property<>("action", String.valueOf(consentForm.action)), new Property<>("type", String.valueOf(formType))};
            Analytics.sendEvent(new Event2("GoogleConsentFormErrorShow", properties));
            // Drops every queued callback and message on the manager's handler before reporting
            // the failure.
            consentForm.handler.removeCallbacksAndMessages(null);
            consentForm.complete(ConsentResult.FAILED_TO_SHOW, consentForm.listener);
            // Retries only while the action count is at most 2 and the activity is neither
            // finishing nor destroyed.
            if (consentForm.action <= 2 && !activity.isFinishing() && !activity.isDestroyed()) {
                consentForm.retry();
            }
        } else {
            ConsentManager.formShown = true;
            final boolean hasConsent = ConsentChecker.isGranted();
            final Long timer = consentForm.timer;
            // Time since the manager's timer was set. It stays null when no timer was recorded,
            // and then the timeRange property is sent as null.
            final Long elapsed = timer != null ? SystemClock.elapsedRealtime() - timer : null;
            final int action = consentForm.action;
            final String eventName = hasConsent ? "GoogleConsentFormAgreed" : "GoogleConsentFormDisagreed";
            Property[] properties2 = {new Property<>("timeRange", elapsed != null ? TimeRangeFormatter.format(elapsed) : null), new Property<>("placement", formPlacement), new Property<>("action", String.valueOf(action)), new Property<>("type", String.valueOf(formType))};
            Analytics.sendEvent(new Event2(eventName, properties2));
            consentForm.complete(hasConsent ? ConsentResult.CONSENT_GRANTED : ConsentResult.CONSENT_DENIED, consentForm.listener);
            // Listeners are notified only after the listener has received the result.
            ConsentNotifier.notifyChanged();
        }
        return kotlin.Unit.INSTANCE;
    }
}
