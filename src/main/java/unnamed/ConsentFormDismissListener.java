/*
 * Handles dismissal of the Google UMP consent form by logging either whether the user agreed to
 * the stored IAB TCF purposes, or the form's error code. Both paths resolve the analytics service
 * the same way: the set instance first, then a cached default. Only a dismissal without an error
 * refreshes the app-open best-offer service.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    @Override
    public final void onConsentFormDismissed(FormError error) {
        if (error == null) {
            Context context = com.zenrolio.foundation.android.a.g();
            // Opens the app's default preferences file, named package name plus "_preferences", in
            // private mode 0.
            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
            // A missing key gives -1, and only the value 1 runs the purpose-consent check, so any
            // other value counts as agreed.
            int gdprApplies = prefs.getInt("IABTCF_gdprApplies", -1);
            boolean isPurposesAgreed = true;
            if (gdprApplies == 1) {
                String purposeConsents = prefs.getString("IABTCF_PurposeConsents", null);
                // A missing or empty consent string counts as disagreement; otherwise the result
                // depends only on SubstringHelper.contains finding '0' in the string.
                boolean isStringsAllZeros = (purposeConsents == null || purposeConsents.length() == 0) || SubstringHelper.contains(purposeConsents, '0');
                isPurposesAgreed = !isStringsAllZeros;
            }
            String stats = isPurposesAgreed ? "GooglePrivacyFormAgreed" : "GooglePrivacyFormDisagreed";
            AnalyticsEvent eventData = new AnalyticsEvent(stats, null, 2, null);
            // falls back to a lazily created default service
            AnalyticsService analyticsService = AnalyticsService.Holder.instance;
            if (analyticsService == null) {
                analyticsService = AnalyticsService.Holder.defaultInstance;
                if (analyticsService == null) {
                    DefaultAnalyticsService defaultService = new DefaultAnalyticsService();
                    analyticsService = defaultService;
                    AnalyticsService.Holder.defaultInstance = defaultService;
                }
            }
            analyticsService.logEvent(eventData);
            // Runs only after an error-free dismissal, once the agreement event has been logged.
            AppOpenBestOfferService.refresh();
        }
        else {
            Integer errorCode = error.getErrorCode();
            // The error code is attached as the event's single "error" parameter.
            EventParam[] params = {new EventParam<>("error", errorCode, null)};
            AnalyticsEvent eventData = new AnalyticsEvent("GooglePrivacyFormErrorShow", params);
            // The default created here is stored in the holder, so later calls on either path
            // reuse the same default instead of creating a new one.
            AnalyticsService analyticsService = AnalyticsService.Holder.instance;
            if (analyticsService == null) {
                analyticsService = AnalyticsService.Holder.defaultInstance;
                if (analyticsService == null) {
                    DefaultAnalyticsService defaultService = new DefaultAnalyticsService();
                    analyticsService = defaultService;
                    AnalyticsService.Holder.defaultInstance = defaultService;
                }
            }
            analyticsService.logEvent(eventData);
        }
    }
}
