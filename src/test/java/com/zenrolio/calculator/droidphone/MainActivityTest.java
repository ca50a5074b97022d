/*
 * Builds the free launcher activity with Robolectric, idles the main looper so its first layout
 * inflates the screen, then passes the digit 7 to the keypad view model's primary tab and checks
 * that the calculator view model's operand reads "7".
 */
package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FractionEntryViewModel;
import unnamed.PrecisionSettingsNavigation;

/**
 * The launcher builds the calculator screen on
 * its first layout, and a digit key of the whole-number keypad reaches the view model.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherBuildsScreenAndDigitReachesViewModel() {
        FreeFractionMainActivity activity = Robolectric.buildActivity(FreeFractionMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.screen.isInflated());
        assertNotNull(activity.viewModel);

        // The keypad's view model is looked up as the service registered under
        // PrecisionSettingsNavigation.
        FractionEntryViewModel keypad = (FractionEntryViewModel) activity.getService(PrecisionSettingsNavigation.class);
        keypad.getPrimaryTab().digit.accept(7);
        // Idling again lets posted updates reach the view model before its operand is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7", activity.viewModel.getCurrentOperand().getValue().toString());
    }
}
