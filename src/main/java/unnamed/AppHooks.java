/*
 * Declares application-wide hooks for logging errors, configuring the calculator activity,
 * tracking events, registering an AnalyticsEvent and handling application start.
 */
package unnamed;

import android.app.Application;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

public interface AppHooks {
    void logError(String str, Throwable th);

    void configure(CalculatorMainActivity activity);

    void trackEvent(String str);

    void registerService(AnalyticsEvent analyticsEvent);

    void onAppCreate(Application application);
}
