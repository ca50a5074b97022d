/*
 * Opens the settings activity over a real main activity from Start.launch, with a theme extra, and
 * looks up the preference fragment in its container. Each step changes one setting and reads it
 * back through a fresh reader over the application's storage. The activity is then finished so
 * that its result code and result intent can be checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.calculator.droidphone.start.Start;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The settings screen opened over the main screen: switched rows and a chosen separator are kept
 * in the preferences and reported back to the main screen; unpaid, memory buttons stay locked.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /** The comma this test chooses stays in this app's preferences, not in the next test's app. */
    @After
    public void leaveNoPreferencesOfThisApp() {
        // Robolectric keeps static fields from one test to the next in the same run, so each
        // holder is nulled rather than left pointing at this test's purchase manager, storage and
        // shared preferences.
        PurchaseManager.instance = null;
        BaseApplication.storage = null;
        PreferenceStore3.sharedPreferences = null;
    }


    /**
     * Searches only the screen's direct children, comparing titles through String.valueOf, so a
     * row without a title reads as "null"; when nothing matches it throws AssertionError naming
     * the title, failing the test at once.
     */
    public static Preference row(PreferenceScreen screen, String title) {
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference preference = screen.getPreference(i);
            if (title.contentEquals(String.valueOf(preference.getTitle()))) {
                return preference;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void switchedRowAndChosenSeparatorAreKeptAndReported() throws Exception {
        Activity main = Start.launch();
        Intent intent = new Intent(main, SettingsActivity.class).putExtra("EXTRA_THEME", "material_light");
        // setup() takes the activity through create, start and resume, so the fragment already
        // exists when it is looked up.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        SettingsActivity.SettingsPreferenceFragment fragment = (SettingsActivity.SettingsPreferenceFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.settings);

        SwitchPreferenceCompat keepScreenOn = (SwitchPreferenceCompat) row(fragment.getPreferenceScreen(),
                settings.getString(R.string.preferences_keep_screen_on));
        // The starting state is read rather than assumed, so the check holds for either stored
        // default.
        boolean on = keepScreenOn.isChecked();
        keepScreenOn.performClick();
        // A new ModuleN over the application's storage shows that the click reached storage, not
        // only the switch.
        assertEquals(!on, new ModuleN(BaseApplication.getStorage()).isKeepScreenOn());

        ListPreference decimal = fragment.findPreference("DECIMAL_SEPARATOR");
        // The fragment's dialog listener is called directly instead of opening the list dialog;
        // entry value "1" is expected to be stored as 2 and summarised as "Comma (,)".
        fragment.dialogListener.onValueChosen(decimal, "1");
        assertEquals(2, new PreferenceDecimalSeparatorSetting(BaseApplication.getStorage()).getValue());
        assertEquals("Comma (,)", String.valueOf(decimal.getSummary()));

        // Unpaid, the memory-buttons switch offers the upgrade and keeps its state.
        shadowOf(Looper.getMainLooper()).idle();
        SwitchPreferenceCompat memoryButtons = fragment.findPreference("memory_buttons_key");
        boolean shown = memoryButtons.isChecked();
        UnwantedStartActivityDetector.markUserInteraction(); // the user's tap
        memoryButtons.performClick();
        // The setting is read from the application's container, reached by casting the application
        // to CalculatorApplicationDelegateBase; it must equal the state read before the click.
        assertEquals(shown, ((MemoryButtonsSettings) ((com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase)
                BaseApplication.getInstance()).container.resolve(MemoryButtonsSettings.class)).isEnabled());
        // Intents started for a result are taken one at a time until request code 2546 appears; if
        // none has it, the shadow returns null and reading requestCode throws, failing the test.
        ShadowActivity.IntentForResult offer = shadowOf(settings).getNextStartedActivityForResult();
        while (offer.requestCode != 2546) {
            offer = shadowOf(settings).getNextStartedActivityForResult();
        }

        // The result is read only after finish; the code must be RESULT_OK and both change flags
        // set, because both settings were changed above.
        settings.finish();
        Intent result = shadowOf(settings).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(result.getBooleanExtra("EXTRA_KEEP_SCREEN_ON_CHANGED", false));
        assertTrue(result.getBooleanExtra("EXTRA_DECIMAL_SEPARATOR_CHANGED", false));
    }
}
