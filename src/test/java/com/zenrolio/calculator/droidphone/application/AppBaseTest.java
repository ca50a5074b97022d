package com.zenrolio.calculator.droidphone.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.zenrolio.calculator.droidphone.FreeFractionApplication;
import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.calculator.droidphone.SendLogsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppContext;
import unnamed.ConnectivityState;
import unnamed.CrashClassifier;
import unnamed.HostContext;
import unnamed.SettingsViewModel;

/**
 * Waits for CalculatorApplicationDelegateBase in the build: with stand-ins for CalculatorMainActivity
 * (AppHooks), AppServicesModule and ProModeSettings/FeatureFlags, CalculatorViewModel and
 * DecimalEntryViewModel, CrossPromoBlackFridayBannerConfiguration and an application-scope
 * DiscountService it passes, as does AppStartTest's first test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppBaseTest {
    @Test
    public void applicationBaseWiresCrashesRuntimeFeedbackAndLogs() {
        FreeFractionApplication app = (FreeFractionApplication) RuntimeEnvironment.getApplication();
        // A tile-service crash is classified by the app's own classifier.
        assertTrue(app.exceptionHandler.filters.stream().anyMatch(f -> f instanceof CrashClassifier));
        // The hosts' context is the runtime's AppContext.
        assertSame(app.serviceRegistry.resolve(AppContext.class), app.serviceRegistry.resolve(HostContext.class));

        // A tap with vibration on vibrates the key.
        app.serviceRegistry.resolve(ConnectivityState.class).setVibrationOn(true);
        app.serviceRegistry.resolve(SettingsViewModel.class).trackAction();
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        SendLogsActivity logs = Robolectric.buildActivity(SendLogsActivity.class).setup().get();
        logs.findViewById(R.id.send_logs_button).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(logs).getNextStartedActivity().getAction());
    }
}
