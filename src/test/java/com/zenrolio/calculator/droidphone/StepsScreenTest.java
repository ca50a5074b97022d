/*
 * Checks the steps screen that a tap on the calculator display opens after a calculation. Each
 * test presses keys through a LauncherKeysTest on the app the FreshApp rule sets up; tapTheDisplay
 * then clicks the display overlay and fetches the StepsScreen from the activity's overlay manager,
 * or null. rows flattens each row of the steps list into the text of its shown BaselineTextViews,
 * so the steps compare as one list string. lastText and assertSolid measure the drawn screen in
 * the native-graphics tests.
 */
package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.BaseApplication;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import unnamed.BaselineTextView;
import unnamed.DisplayController;
import unnamed.DisplayOverlay;
import unnamed.NearestDenominatorPage;
import unnamed.NearestDenominatorPageFactory;
import unnamed.OverlayManager;
import unnamed.ProFeatureFlag;
import unnamed.RecordEntry;
import unnamed.StepsScreen;

/** The steps screen, opened from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class StepsScreenTest {
    @Rule
    public final LauncherKeysTest.FreshApp freshApp = new LauncherKeysTest.FreshApp();

    @Test
    public void aTapOnTheDisplayOpensTheCommonDenominatorStepsEndingInTheResult() throws Exception {
        LauncherKeysTest keys = new LauncherKeysTest();
        assertEquals("5/6", keys.press("n1", "d2", "+", "n1", "d3", "="));
        StepsScreen steps = tapTheDisplay(keys);
        // The calculation, its common-denominator steps, the result.
        assertEquals("[1/2+1/3, 1*3/6+1*2/6, 3/6+2/6, (3+2)/6, 5/6]", rows(steps));
        // The list's layout params must give it a positive fixed height.
        assertTrue(steps.stepsList.view.getLayoutParams().height > 0);
    }

    @Test
    public void aNegativeOperandsStepsKeepItsMinus() throws Exception {
        LauncherKeysTest keys = new LauncherKeysTest();
        keys.press("n1", "d2", "+-", "+", "n1", "d3", "=");
        // "+-" after an operand negates it, and the minus stays on the numerator through each
        // step: -1/2 becomes -1*3/6, then -3/6, and (-3+2)/6 gives -1/6.
        assertEquals("[-1/2+1/3, -1*3/6+1*2/6, -3/6+2/6, (-3+2)/6, -1/6]", rows(tapTheDisplay(keys)));
        keys = new LauncherKeysTest();
        keys.press("n1", "d2", "/", "n3", "d4", "+-", "=");
        // Division shows as multiplying by the flipped second fraction: 1/2 ÷ -3/4 becomes 1/2 ×
        // -4/3, then -4/6, reduced by 2 to -2/3.
        assertEquals("[1/2÷-3/4, 1/2×-4/3, 1*-4/2*3, -4/6, -2*2/3*2, -2/3, -2/3]", rows(tapTheDisplay(keys)));
    }

    /** A calculation that comes to zero ends its steps in 0, as the display shows it. */
    @Test
    public void aZeroResultShowsAsZero() throws Exception {
        LauncherKeysTest keys = new LauncherKeysTest();
        keys.press("n1", "d2", "-", "n1", "d2", "=");
        // 1/2 - 1/2 goes through (1-1)/2 and 0/2, and the last row is a plain 0.
        assertEquals("[1/2-1/2, (1-1)/2, 0/2, 0]", rows(tapTheDisplay(keys)));
    }

    /** A step's expression text longer than ten characters shows as it is, not as Error. */
    @Test
    public void aLongStepShowsItsTextNotError() throws Exception {
        LauncherKeysTest keys = new LauncherKeysTest();
        keys.press("w1", "w2", "w3", "n4", "n5", "d6", "d7", "+", "w8", "w9", "n1", "n0", "d1", "d1", "=");
        // The mixed numbers become improper fractions (123*67+45 = 8286 over 67, 89*11+10 = 989
        // over 11), meet at 737 = 67 × 11, add to 157409/737 and split back into 213 428/737,
        // since 213 × 737 + 428 = 157409.
        assertEquals("[123 45/67+89 10/11, 123*67+45/67+89*11+10/11, 8286/67+989/11, 8286*11/737+989*67/737, "
                + "91146/737+66263/737, (91146+66263)/737, 157409/737, 213*737+428/737, 213 428/737]", rows(tapTheDisplay(keys)));
    }

    /** Measured in the fonts as drawn: the calculation, each step and the result end at one right edge inside the list. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachRowEndsInsideTheListWhereTheStepsEnd() throws Exception {
        LauncherKeysTest keys = new LauncherKeysTest();
        keys.press("n1", "d2", "+", "n1", "d3", "=");
        StepsScreen steps = tapTheDisplay(keys);
        shadowOf(Looper.getMainLooper()).idle();
        int[] list = new int[2];
        steps.stepsList.view.getLocationOnScreen(list);
        // Row 1, the first step, gives the reference right edge; it must lie inside the list's
        // right edge on screen, and every row, calculation and result included, must end at that
        // same x.
        int stepsEnd = lastText(steps.stepsList.rows.getChildAt(1))[0];
        assertTrue(stepsEnd <= list[0] + steps.stepsList.view.getWidth());
        for (int i = 0; i < steps.stepsList.rows.getChildCount(); i++) {
            assertEquals(stepsEnd, lastText(steps.stepsList.rows.getChildAt(i))[0]);
        }
    }

    /** The list does not scroll: all steps of a mixed-number subtraction and its result show in it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void allStepsAndTheResultShowInTheList() throws Exception {
        LauncherKeysTest keys = new LauncherKeysTest();
        keys.press("w2", "n1", "d4", "-", "n2", "d3", "=");
        StepsScreen steps = tapTheDisplay(keys);
        shadowOf(Looper.getMainLooper()).idle();
        // 2 1/4 - 2/3 gives nine rows; the last row's bottom must lie inside the list's bottom on
        // screen, so nothing needs scrolling.
        assertEquals(9, steps.stepsList.rows.getChildCount());
        int[] list = new int[2];
        steps.stepsList.view.getLocationOnScreen(list);
        assertTrue(lastText(steps.stepsList.rows.getChildAt(8))[1] <= list[1] + steps.stepsList.view.getHeight());
    }

    /** In a light and a dark theme the steps screen and the nearest-denominator page lie on the theme's page colour, and no pixel lets the calculator through. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStepsAndTheNearestDenominatorPageAreSolidInTheThemesPageColour() throws Exception {
        String[] themes = {"calculator_plus", "darkulator_plus"};
        int[] pageColours = {R.color.calculator_plus_app_background, R.color.darkulator_plus_app_background};
        for (int i = 0; i < themes.length; i++) {
            ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).container.resolve(ProFeatureFlag.class).selectTheme(themes[i]);
            OverlayManager overlays = NearestDenominatorPageTest.openSteps();
            View steps = (View) ((StepsScreen) overlays.getRecord(StepsScreen.class).layer).view.getAndroidView();
            // The page colour is resolved through the steps screen's own context.
            int pageColour = steps.getContext().getColor(pageColours[i]);
            assertSolid(steps, pageColour);
            // The Nearest denominator button must handle the click; the page it opens is then
            // checked against the same colour.
            assertTrue(NearestDenominatorPageTest.button(steps, "Nearest denominator").performClick());
            assertSolid((View) ((NearestDenominatorPage) overlays.getRecord(NearestDenominatorPageFactory.Page.class).layer).view.getAndroidView(), pageColour);
        }
    }

    /** Drawn, the screen's frame is opaque throughout and mostly the page colour. */
    static void assertSolid(View screen, int pageColour) {
        // Idles so the screen is laid out, then draws its first child into a bitmap. Every pixel
        // must have alpha 0xFF, and strictly more than half must equal the page colour exactly;
        // the half uses integer division, e.g. a 100 × 51 bitmap needs at least 2551 matching
        // pixels.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap drawn = ThemeSwitchTest.drawn(((ViewGroup) screen).getChildAt(0));
        int onPageColour = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                assertEquals(0xFF, Color.alpha(drawn.getPixel(x, y)));
                onPageColour += drawn.getPixel(x, y) == pageColour ? 1 : 0;
            }
        }
        assertTrue(onPageColour > drawn.getWidth() * drawn.getHeight() / 2);
    }

    /** Where the row's rightmost shown text ends on the screen: its right and bottom edges. */
    static int[] lastText(View view) {
        int[] end = new int[2];
        // A shown BaselineTextView gives its right and bottom edges on screen; a hidden one counts
        // as no text.
        if (view instanceof BaselineTextView && view.isShown()) {
            view.getLocationOnScreen(end);
            return new int[] {end[0] + view.getWidth(), end[1] + view.getHeight()};
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int[] child = lastText(((ViewGroup) view).getChildAt(i));
                // Only the right edge decides: the child with the greatest x wins and brings its
                // bottom along, ties keep the earlier child, and a row with no shown text gives
                // {0, 0}.
                end = child[0] > end[0] ? child : end;
            }
        }
        return end;
    }

    static String rows(StepsScreen steps) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < steps.stepsList.rows.getChildCount(); i++) {
            // Each child of the rows layout becomes one entry, its texts joined without
            // separators, e.g. 1*3/6+1*2/6.
            rows.add(texts(steps.stepsList.rows.getChildAt(i)));
        }
        return rows.toString();
    }

    @Test
    public void aTouchOnTheOpenStepsListDoesNotScrollIt() throws Exception {
        LauncherKeysTest keys = new LauncherKeysTest();
        keys.press("n1", "d2", "+", "n1", "d3", "=");
        View list = tapTheDisplay(keys).stepsList.view;
        // An ACTION_DOWN at (1, 1); dispatchTouchEvent returning false means nothing in the list
        // took the touch, so no scroll can start from it.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertFalse(list.dispatchTouchEvent(down));
    }

    @Test
    public void aClearOrACalculationWithoutFractionStepsLeavesNoStepsToOpen() throws Exception {
        LauncherKeysTest keys = new LauncherKeysTest();
        // A fraction result followed by a calculation with only w keys: the display tap must find
        // no steps screen.
        keys.press("n2", "d3", "-", "n1", "d4", "=", "w6", "*", "w7", "=");
        assertNull(tapTheDisplay(keys));
        // Dividing by w0 after a fraction result also leaves nothing to open.
        keys.press("n1", "d2", "+", "n1", "d3", "=", "w5", "/", "w0", "=");
        assertNull(tapTheDisplay(keys));
        // Two C presses after a fraction result clear it, and no steps screen opens.
        keys.press("n1", "d2", "+", "n1", "d3", "=", "C", "C");
        assertNull(tapTheDisplay(keys));
    }

    /** The steps screen a tap on the display opens, or null. */
    static StepsScreen tapTheDisplay(LauncherKeysTest keys) {
        // The activity is reached through the context of the display's side button, which the cast
        // expects to be the main activity.
        CalculatorMainActivity activity = (CalculatorMainActivity) ((View) keys.screen.find(DisplayController.class).sideButton.getView().getAndroidView()).getContext();
        // performClick must return true, meaning the overlay has a click listener.
        assertTrue(((View) keys.screen.find(DisplayOverlay.class).getLayout().getView().getAndroidView()).performClick());
        RecordEntry record = activity.screen.overlayManager.getRecord(StepsScreen.class);
        // No StepsScreen record in the overlay manager gives null, which the no-steps tests
        // assert.
        return record == null ? null : (StepsScreen) record.layer;
    }

    @Test
    public void aTapOnTheDisplayBeforeAFractionOperationOpensNothing() throws Exception {
        LauncherKeysTest keys = new LauncherKeysTest();
        // Only a number is typed, no operation yet, so the tap opens nothing.
        keys.press("w2");
        assertNull(tapTheDisplay(keys));
    }

    static String texts(View view) {
        // A BaselineTextView gives its text only when shown, else the empty string; groups join
        // their children's texts in child order, and any other view gives the empty string.
        if (view instanceof BaselineTextView) {
            return view.isShown() ? ((BaselineTextView) view).getText() : "";
        }
        String text = "";
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text += texts(((ViewGroup) view).getChildAt(i));
            }
        }
        return text;
    }
}
