package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.zenrolio.foundation.android.BaseApplication;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import unnamed.DisplayController;
import unnamed.DisplayOverlay;
import unnamed.NearestDenominatorPage;
import unnamed.NearestDenominatorPageFactory;
import unnamed.OverlayManager;
import unnamed.PreferenceStore3;
import unnamed.StepsScreen;

/**
 * The nearest-denominator page, opened from the app's start as the app opens it: from the steps
 * screen's switch to it.
 */
@RunWith(RobolectricTestRunner.class)
public class NearestDenominatorPageTest {
    /** The page keeps its choices in the preferences; this application's are not a later test's. */
    @After
    public void dropStorage() {
        BaseApplication.storage = null;
        PreferenceStore3.sharedPreferences = null;
    }

    @Test
    public void theEighthsButtonRoundsTheEntryToTheNearestEighthAndShowsTheDifference() throws Exception {
        OverlayManager overlays = openSteps();
        StepsScreen steps = (StepsScreen) overlays.getRecord(StepsScreen.class).layer;
        assertTrue(button((View) steps.view.getAndroidView(), "Nearest denominator").performClick());
        NearestDenominatorPage page = (NearestDenominatorPage) overlays.getRecord(NearestDenominatorPageFactory.Page.class).layer;

        // 5/12 is 3.33 eighths: the nearest eighth is 3/8, 1/24 under it; rounded up it is 4/8, 1/12 over.
        assertTrue(page.precision1_8Button.button.performClick());
        assertTrue(page.roundingModeButtonOne.button.performClick());
        assertEquals("5/12" + "3/8" + "Result" + "5/12=3/8+1/24", texts(page));
        assertTrue(page.roundingModeButtonThree.button.performClick());
        assertEquals("5/12" + "4/8" + "Result" + "5/12=4/8-1/12", texts(page));
    }

    @Test
    public void thePagesSwitchGoesBackToTheStepsInPlaceOfThePage() throws Exception {
        OverlayManager overlays = openSteps();
        assertTrue(button((View) ((StepsScreen) overlays.getRecord(StepsScreen.class).layer).view.getAndroidView(), "Nearest denominator").performClick());
        assertNull(overlays.getRecord(StepsScreen.class));
        NearestDenominatorPage page = (NearestDenominatorPage) overlays.getRecord(NearestDenominatorPageFactory.Page.class).layer;
        assertTrue(button((View) page.view.getAndroidView(), "Steps").performClick());
        assertNull(overlays.getRecord(NearestDenominatorPageFactory.Page.class));
        assertTrue(overlays.isRegistered(StepsScreen.class));
    }

    /** In portrait and in landscape, the precision and rounding buttons and the Steps button lie inside the window, in rows. */
    @Test
    public void thePagesButtonsLieInsideTheWindow() throws Exception {
        for (String orientation : new String[] {"port", "land"}) {
            RuntimeEnvironment.setQualifiers(orientation);
            OverlayManager overlays = openSteps();
            assertTrue(button((View) ((StepsScreen) overlays.getRecord(StepsScreen.class).layer).view.getAndroidView(), "Nearest denominator").performClick());
            NearestDenominatorPage page = (NearestDenominatorPage) overlays.getRecord(NearestDenominatorPageFactory.Page.class).layer;
            shadowOf(Looper.getMainLooper()).idle();
            View view = (View) page.view.getAndroidView();
            assertEquals(orientation, 11, buttonsInside(view, view.getRootView()));
            // A row's buttons stand side by side.
            assertEquals(orientation, page.precision1_2Button.button.getTop(), page.precision1_8Button.button.getTop());
        }
    }

    /** Measured in the fonts as drawn: in landscape each rounding button's word takes one line. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inLandscapeEachRoundingWordTakesOneLine() throws Exception {
        RuntimeEnvironment.setQualifiers("land");
        OverlayManager overlays = openSteps();
        assertTrue(button((View) ((StepsScreen) overlays.getRecord(StepsScreen.class).layer).view.getAndroidView(), "Nearest denominator").performClick());
        NearestDenominatorPage page = (NearestDenominatorPage) overlays.getRecord(NearestDenominatorPageFactory.Page.class).layer;
        shadowOf(Looper.getMainLooper()).idle();
        for (Button rounding : new Button[] {page.roundingModeButtonTwo.button, page.roundingModeButtonOne.button, page.roundingModeButtonThree.button}) {
            assertEquals(rounding.getText().toString(), 1, rounding.getLineCount());
        }
    }

    /** The buttons under view, each asserted to lie inside the window. */
    static int buttonsInside(View view, View window) {
        if (view instanceof Button) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(((Button) view).getText() + " at " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
            return 1;
        }
        int count = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += buttonsInside(((ViewGroup) view).getChildAt(i), window);
        }
        return count;
    }

    /** 1/4 + 1/6 = 5/12, then a tap on the display opens its steps. */
    static OverlayManager openSteps() throws Exception {
        LauncherKeysTest keys = new LauncherKeysTest();
        assertEquals("5/12", keys.press("n1", "d4", "+", "n1", "d6", "="));
        CalculatorMainActivity activity = (CalculatorMainActivity) ((View) keys.screen.find(DisplayController.class).sideButton.getView().getAndroidView()).getContext();
        assertTrue(((View) keys.screen.find(DisplayOverlay.class).getLayout().getView().getAndroidView()).performClick());
        return activity.screen.overlayManager;
    }

    static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The page's texts down to its precision title: the exact and the rounded value, then the exact
     * value as rounded value and difference (the entry's decimal, in the number format's separator, left out).
     */
    static String texts(NearestDenominatorPage page) {
        return StepsScreenTest.texts((View) page.rootView.getView().getAndroidView()).replaceAll("Precision.*", "").replaceAll("≈[^R]*", "");
    }
}
