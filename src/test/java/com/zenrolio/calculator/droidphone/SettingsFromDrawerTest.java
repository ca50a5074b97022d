/*
 * Opens Settings from the main screen's drawer, applies one change and checks the main screen
 * after Settings closes. inSettings does the round trip: click the drawer row, build
 * SettingsActivity from the started intent, hand its preference fragment to the change, finish it,
 * deliver its result to the main activity, then idle the main looper. The @After method clears the
 * storage and preferences statics so these switches do not carry into the next test.
 */
package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.preference.Preference;

import com.zenrolio.calculator.droidphone.start.Start;
import com.zenrolio.foundation.android.BaseApplication;

import java.time.Duration;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.PreferenceStore3;
import unnamed.SettingsActivity;
import unnamed.SettingsActivityTest;

/**
 * Settings opened from the drawer at the app's start; a row changed there shows on the main
 * screen once Settings is closed.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFromDrawerTest {
    /** The rows switched here stay in this app's preferences, not in the next test's app. */
    @After
    public void leaveNoPreferencesOfThisApp() {
        BaseApplication.storage = null;
        PreferenceStore3.sharedPreferences = null;
    }

    /** Opens Settings from the drawer, changes a row and goes back to the main screen. */
    static void inSettings(CalculatorMainActivity activity, Consumer<SettingsActivity.SettingsPreferenceFragment> change) {
        ShadowActivity.IntentForResult request = DrawerActionsTest.clickDrawerItem(activity, a -> a.drawerText1);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, request.intent).setup().get();
        change.accept((SettingsActivity.SettingsPreferenceFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settings));
        // Finishing fixes the result the activity reports; receiveResult passes its code and
        // intent to the main activity as the return of the drawer's request, and the idle runs
        // what the main activity posts in answer.
        settings.finish();
        shadowOf(activity).receiveResult(request.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean keptOn(CalculatorMainActivity activity) {
        // A nonzero masked value means FLAG_KEEP_SCREEN_ON is set on the window.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void keepScreenOnSwitchedInSettingsReachesTheWindow() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        // The starting state is recorded, so the test holds whatever the default is: one click
        // must flip it.
        boolean on = keptOn(activity);
        inSettings(activity, fragment -> SettingsActivityTest.row(fragment.getPreferenceScreen(),
                fragment.getString(R.string.preferences_keep_screen_on)).performClick());
        assertEquals(!on, keptOn(activity));
    }

    @Test
    public void vibrateSwitchedOnInSettingsReachesTheKeys() throws Exception {
        // The system haptic feedback setting is 0 before launch; the key must still vibrate once
        // the app's row is switched.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "haptic_feedback_enabled", 0);
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        inSettings(activity, fragment -> SettingsActivityTest.row(fragment.getPreferenceScreen(),
                fragment.getString(R.string.localization_vibrate)).performClick());
        // After a second of idling no vibration may be running, so the vibration found after
        // pressing 7 is that key's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        assertFalse(shadowOf(vibrator).isVibrating());

        SeparatorsFromSettingsTest.tap(activity.screen.screenLayout.viewContainer, 7);
        assertTrue(shadowOf(vibrator).isVibrating());
    }
}
