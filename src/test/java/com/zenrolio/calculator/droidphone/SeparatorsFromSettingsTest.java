/*
 * Checks that separator choices made in Settings reach the main screen: the decimal key's label,
 * typed numbers and grouped results. Each test launches through Start.launch(), changes a row
 * through SettingsFromDrawerTest.inSettings or drives the Settings activity itself to turn it
 * mid-choice, then presses keys with tap and reads the display with shown. The chosen separators
 * stay in the shared number format and in the preferences, so the @After method puts US symbols
 * back and drops the storage statics before the next test.
 */
package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zenrolio.calculator.droidphone.start.Start;
import com.zenrolio.foundation.android.BaseApplication;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.Config;

import unnamed.DisplayContent;
import unnamed.EnterButton;
import unnamed.EqualsButton;
import unnamed.ExponentLayout;
import unnamed.LayoutHost;
import unnamed.LocalizedNumberFormat;
import unnamed.MultiplyButton;
import unnamed.NumberFormats;
import unnamed.PlusButton;
import unnamed.PreferenceStore3;
import unnamed.SceneItem;
import unnamed.SettingsActivity;
import unnamed.ViewContainer;
import unnamed.WholeNumberKeypad;

/** The separators chosen in Settings, opened from the drawer at the app's start, show on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SeparatorsFromSettingsTest {

    /**
     * The shared number format and the preferences (the chosen separators) outlive the app; the next
     * tests read them with the US separators.
     */
    @After
    public void usSeparatorsForTheNextTests() {
        ((LocalizedNumberFormat) NumberFormats.current()).initFormats(new DecimalFormatSymbols(Locale.US));
        // Clearing both statics makes the next test's app start without this app's storage and
        // preferences objects.
        BaseApplication.storage = null;
        PreferenceStore3.sharedPreferences = null;
    }

    /**
     * Unwraps a scene item to the Android view behind it; the cast fails for anything else.
     */
    static View view(SceneItem item) {
        return (View) item.getView().getAndroidView();
    }

    static void tap(ViewContainer screen, Object... keys) {
        WholeNumberKeypad whole = screen.find(WholeNumberKeypad.class);
        for (Object key : keys) {
            // Each key is an Integer digit of the whole-number keypad, the string "." for its
            // decimal key, or else a class whose component on the screen is a LayoutHost; any
            // other string reaches the Class cast and fails.
            view(key instanceof Integer ? whole.digitKey((Integer) key) : key.equals(".") ? whole.decimalKey
                    : ((LayoutHost) screen.find((Class<?>) key)).getLayout()).performClick();
        }
    }

    static String shown(ViewContainer screen) {
        ExponentLayout display = screen.find(DisplayContent.class).value;
        // The leading empty string makes + join the two labels' texts as strings: the display's
        // first part followed by its second, with nothing between.
        return "" + display.getFirst().labelView.getText() + display.getSecond().labelView.getText();
    }

    @Test
    public void commaChosenShowsOnTheDecimalKeyAndTheDisplay() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        SettingsFromDrawerTest.inSettings(activity, fragment -> {
            fragment.findPreference("DECIMAL_SEPARATOR").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The list preference's dialog is found by the tag androidx.preference gives it;
            // position 0 is checked before any choice, and clicking position 1 picks the entry the
            // test then expects to be a comma.
            ListView list = ((AlertDialog) ((DialogFragment) fragment.getParentFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG")).getDialog()).getListView();
            assertEquals(0, list.getCheckedItemPosition());
            list.performItemClick(list, 1, 1);
        });
        ViewContainer screen = activity.screen.screenLayout.viewContainer;
        // The decimal key's content description carries the separator in use.
        assertEquals(",", String.valueOf(view(screen.find(WholeNumberKeypad.class).decimalKey).getContentDescription()));
        tap(screen, 1, ".", 5);
        assertEquals("1,5", shown(screen));

        // A second launch must read the stored choice, so the comma outlives the first activity.
        CalculatorMainActivity relaunched = (CalculatorMainActivity) Start.launch();
        assertEquals(",", String.valueOf(view(relaunched.screen.screenLayout.viewContainer.find(WholeNumberKeypad.class).decimalKey).getContentDescription()));
    }

    @Test
    @Config(qualifiers = "land")
    public void spaceChosenGroupsADecimalResult() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        // Calls the fragment's dialog listener directly with the value "2" for the thousands row,
        // skipping the dialog; the test expects that value to be a space.
        SettingsFromDrawerTest.inSettings(activity, fragment -> fragment.dialogListener.onValueChosen(fragment.findPreference("THOUSANDS_SEPARATOR"), "2"));
        ViewContainer screen = activity.screen.screenLayout.viewContainer;
        // 10 percent of 123450.
        tap(screen, 1, 2, 3, 4, 5, 0, PlusButton.class, 1, 0, EnterButton.class);
        // The result 12345, grouped by thousands with a space, reads 12 345.
        assertEquals("12 345", shown(screen));
    }

    /** Settings turned with the decimal separator list open: the list comes back and its choice reaches the main screen. */
    @Test
    public void theSeparatorListStillChoosesAfterSettingsTurns() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        // Settings is driven by hand here rather than through inSettings, so it can be recreated
        // between opening the list and choosing.
        ShadowActivity.IntentForResult request = DrawerActionsTest.clickDrawerItem(activity, a -> a.drawerText1);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, request.intent).setup();
        ((SettingsActivity.SettingsPreferenceFragment) settings.get().getSupportFragmentManager().findFragmentById(R.id.settings)).findPreference("DECIMAL_SEPARATOR").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Adding the land qualifier and recreating rebuilds the Settings activity; the dialog
        // fragment must then be found again by its tag in the new fragment manager.
        RuntimeEnvironment.setQualifiers("+land");
        settings.recreate();
        ListView list = ((AlertDialog) ((DialogFragment) settings.get().getSupportFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG")).getDialog()).getListView();
        list.performItemClick(list, 1, 1);
        settings.get().finish();
        // The recreated activity's result code and intent are handed back as the answer to the
        // drawer's request.
        shadowOf(activity).receiveResult(request.intent, shadowOf(settings.get()).getResultCode(), shadowOf(settings.get()).getResultIntent());
        tap(activity.screen.screenLayout.viewContainer, 1, ".", 5);
        assertEquals("1,5", shown(activity.screen.screenLayout.viewContainer));
    }

    @Test
    public void apostropheChosenGroupsAFractionResultsWholePart() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        SettingsFromDrawerTest.inSettings(activity, fragment -> fragment.dialogListener.onValueChosen(fragment.findPreference("THOUSANDS_SEPARATOR"), "4"));
        ViewContainer screen = activity.screen.screenLayout.viewContainer;
        // 1234.5 × 3 = 3703.5, shown as a whole part with a fraction; the value "4" is expected to
        // give the apostrophe, so the whole part reads 3'703 with 1/2 after it.
        tap(screen, 1, 2, 3, 4, ".", 5, MultiplyButton.class, 3, EqualsButton.class);
        assertEquals("3'703 1/2", shown(screen));
    }
}
