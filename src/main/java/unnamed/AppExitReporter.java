package unnamed;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;

/**
 * When the main screen pauses, the app reports AppExit with the same settings it sent in AppOpen.
 */
public class AppExitReporter implements ActivityPauseHandler {
    @Override
    public void onPause(Object application) {
        Analytics.sendEvent(new AnalyticsEvent("AppExit", ((CalculatorApplicationDelegateBase) application).getSettingsEntries()));
    }
}
