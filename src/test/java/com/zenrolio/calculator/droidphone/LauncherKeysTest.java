/*
 * Robolectric tests that launch the calculator, click its key views through press, and check the
 * view model's current operand, the display's visible labels, and, in the native-graphics tests,
 * positions and pixels as drawn. press launches the activity on its first call in a test and keeps
 * screen and vm, so later calls in the same test act on the same entry state.
 * launchWithMemoryButtons sets those two fields itself after owning the upgrade and restarting the
 * application, so press then uses that activity instead of launching. The FreshApp rule clears
 * static preference, rating and purchase state around each test.
 */
package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.calculator.droidphone.start.Start;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseManagerTest;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.applicationmanagement.market.Product;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import unnamed.BaselineTextView;
import unnamed.CalculatorDisplay;
import unnamed.CalculatorViewModelContract;
import unnamed.ClearButton;
import unnamed.DigitKeypad;
import unnamed.DisplayBackground;
import unnamed.DisplayContent;
import unnamed.DisplayController;
import unnamed.DefaultSubscription;
import unnamed.ExponentLayout;
import unnamed.DivideButton;
import unnamed.EnterButton;
import unnamed.EqualsButton;
import unnamed.ErrorReporter;
import unnamed.FirstFractionKeypad;
import unnamed.LayoutHost;
import unnamed.MemoryButtonsSettings;
import unnamed.MemoryIndicator;
import unnamed.MemoryKeysComponent;
import unnamed.MinusButton;
import unnamed.MultiplyButton;
import unnamed.OperationButton;
import unnamed.PlusButton;
import unnamed.PreferenceStore3;
import unnamed.PreviousCalculation;
import unnamed.PurchaseManager;
import unnamed.SceneItem;
import unnamed.SecondFractionKeypad;
import unnamed.SpaceButton;
import unnamed.StatusDetail;
import unnamed.TextLabelView;
import unnamed.ViewContainer;
import unnamed.WholeNumberKeypad;

/** The calculator's jobs, typed on the launcher's key views. */
@RunWith(RobolectricTestRunner.class)
public class LauncherKeysTest {
    /**
     * Null until the first press or launchWithMemoryButtons sets them; JUnit makes a new test
     * instance per test method, so each test starts with a fresh launch.
     */
    ViewContainer screen;
    CalculatorViewModelContract vm;

    /**
     * The rule's before runs ahead of each test and its after runs once the test is done.
     */
    @Rule
    public final FreshApp freshApp = new FreshApp();

    /** No preferences of an earlier test's application, no rating prompt it showed, and no purchase manager left to the next one. */
    public static final class FreshApp extends ExternalResource {
        @Override
        protected void before() {
            BaseApplication.storage = null;
            PreferenceStore3.sharedPreferences = null;
            EmpowerRatingScreen.isShown = false;
        }

        @Override
        protected void after() {
            // The same resets run again after the test, so whatever comes next in this process
            // finds the statics cleared too.
            before();
            // Cleared only after the test, so a purchase manager a test installs itself, as
            // launchWithMemoryButtons does, lasts for that whole test.
            PurchaseManager.instance = null;
        }
    }

    /**
     * "w", "n", "d" + digit, "<" or "<<" (long press): whole, numerator, denominator keypad; "." "+-" on the whole keypad;
     * "OP", "SP", "EN": the alternate layout's operation, space and enter keys; the other keys by their sign.
     */
    String press(String... keys) throws Exception {
        // Launching only when screen is null lets several press calls share one activity, which is
        // how the tests chain entries with C C between them.
        if (screen == null) {
            CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
            screen = activity.screen.screenLayout.viewContainer;
            vm = activity.screen.screenLayout.viewModel;
        }
        // Looked up from the current screen on every call, because launchWithMemoryButtons can
        // replace the screen between calls.
        WholeNumberKeypad whole = screen.find(WholeNumberKeypad.class);
        MemoryKeysComponent memory = screen.find(MemoryKeysComponent.class);
        for (String key : keys) {
            SceneItem item;
            // Matches a keypad letter followed by at least one character, such as "w7", "n<" or
            // "d<<"; "." and "+-" don't match and are handled below.
            if (key.matches("[wnd].+")) {
                DigitKeypad keypad = key.startsWith("w") ? whole : key.startsWith("n") ? screen.find(FirstFractionKeypad.class) : screen.find(SecondFractionKeypad.class);
                // charAt(1) - '0' turns the digit character into its value, so "d9" presses
                // digitKey(9); any key ending in "<", including "<<", takes the delete key.
                item = key.endsWith("<") ? keypad.deleteKey : keypad.digitKey(key.charAt(1) - '0');
                // A long press replaces the click, and continue skips the click at the end of the
                // loop for this key.
                if (key.endsWith("<<")) {
                    assertTrue(key, ((View) item.getView().getAndroidView()).performLongClick());
                    continue;
                }
            } else if (key.equals(".")) {
                item = whole.decimalKey;
            } else if (key.equals("+-")) {
                item = whole.invertKey;
            } else if (key.startsWith("M")) {
                // Each letter sits two characters after the previous one, so the index halved
                // gives the key: MC at 0 gives 0, MR at 2 gives 1, M+ at 4 gives 2 and M- at 6
                // gives 3.
                item = memory.keys["C R + -".indexOf(key.charAt(1)) / 2];
            } else {
                // Any key code not named here falls through to ClearButton, which is what "C"
                // relies on.
                Class<?> type = key.equals("+") ? PlusButton.class : key.equals("-") ? MinusButton.class : key.equals("*") ? MultiplyButton.class
                        : key.equals("/") ? DivideButton.class : key.equals("=") ? EqualsButton.class : key.equals("OP") ? OperationButton.class
                        : key.equals("SP") ? SpaceButton.class : key.equals("EN") ? EnterButton.class : ClearButton.class;
                item = ((LayoutHost) screen.find(type)).getLayout();
            }
            // performClick returns true only when a click listener ran, so this fails, with the
            // key code as message, for a key that has no handler.
            assertTrue(key, ((View) item.getView().getAndroidView()).performClick());
        }
        // The result is the operand's text once every key has been clicked, an entry or a result
        // alike.
        return vm.getCurrentOperand().getValue().toString();
    }

    @Test
    public void addsFractions() throws Exception {
        // 1/2 + 1/3 = 3/6 + 2/6 = 5/6.
        assertEquals("5/6", press("n1", "d2", "+", "n1", "d3", "="));
        ExponentLayout display = screen.find(DisplayContent.class).value;
        assertTrue(display.getSecond().labelView.isShown());
        // The labels are joined in the same order as shown(), fifth before fourth, which is how
        // the row lays them out.
        assertEquals("5/6", "" + display.getFirst().labelView.getText() + display.getSecond().labelView.getText() + display.getThird().labelView.getText()
                + display.getFifth().labelView.getText() + display.getFourth().labelView.getText() + display.getSixth().labelView.getText());
    }

    /** The display's visible texts, in the order its row lays them out. */
    String shown() {
        ExponentLayout display = screen.find(DisplayContent.class).value;
        StringBuilder text = new StringBuilder();
        // A hidden label adds nothing, so the string holds only what the user sees.
        for (TextLabelView label : new TextLabelView[] {display.getFirst(), display.getSecond(), display.getThird(), display.getFifth(), display.getFourth(), display.getSixth()}) {
            text.append(label.labelView.isShown() ? label.labelView.getText() : "");
        }
        return text.toString();
    }

    @Test
    public void displayFollowsTheEntryAfterEveryKey() throws Exception {
        // The denominator digits append, 1 then 2 making 12, and the sign key then negates 7/12 to
        // give "-7/12".
        press("n7", "d1", "d2", "+-");
        assertEquals("-7/12", shown());
        // Two clears empty the entry, after which 12 and 5/9 make a mixed number shown as "12
        // 5/9".
        press("C", "C", "w1", "w2", "n5", "d9");
        assertEquals("12 5/9", shown());
        press("C", "C", "w3", "n1", "d4", "+-");
        assertEquals("-3 1/4", shown());
        // After "+" the pending side sits in other labels, so shown() holds only the new entry
        // 1/2.
        press("C", "C", "w4", "+", "n1", "d2");
        assertEquals("1/2", shown());
        // A digit after "=" starts a new entry rather than extending the result.
        press("=", "w7");
        assertEquals("7", shown());
        // An emptied fraction shows the placeholder as an empty whole entry does.
        press("C", "C", "n1", "n<");
        assertEquals("0", shown());
    }

    /** While an operation is pending, the display shows its side and sign before the entry; after "=" only the result. */
    @Test
    public void aPendingOperationShowsBeforeTheEntry() throws Exception {
        // 1 2/3 + 1/2 = 10/6 + 3/6 = 13/6, which the "=" below turns into "2 1/6".
        press("w1", "n2", "d3", "+", "n1", "d2");
        TextLabelView side = screen.find(DisplayContent.class).calculation.left.getSecond();
        TextLabelView sign = screen.find(DisplayContent.class).calculation.operation;
        assertTrue(side.labelView.isShown() && sign.labelView.isShown());
        assertEquals("1 2/3 + 1/2", side.labelView.getText() + " " + sign.labelView.getText() + " " + shown());
        press("=");
        assertFalse(side.labelView.isShown() || sign.labelView.isShown());
        assertEquals("2 1/6", shown());
    }

    /** Measured in the fonts as drawn: a long entry scrolls to its last digit, which stands in the display left of its side button. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLongEntryShowsItsLastDigitInTheDisplayLeftOfTheSideButton() throws Exception {
        // Twelve digits give the entry "123456789123", long enough to need scrolling.
        press("w1", "w2", "w3", "w4", "w5", "w6", "w7", "w8", "w9", "w1", "w2", "w3");
        // Idling the main looper lets layout and posted scrolling finish before any position is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        View number = screen.find(DisplayContent.class).value.getSecond().labelView;
        View box = view(((LayoutHost) screen.find(DisplayBackground.class)).getLayout());
        View sideButton = view(screen.find(DisplayController.class).sideButton);
        int[] numberAt = new int[2];
        int[] boxAt = new int[2];
        int[] sideButtonAt = new int[2];
        number.getLocationOnScreen(numberAt);
        box.getLocationOnScreen(boxAt);
        sideButton.getLocationOnScreen(sideButtonAt);
        // The number label's left edge plus its width is where its last digit ends on screen.
        int lastDigitRight = numberAt[0] + number.getWidth();
        assertEquals("123456789123", shown());
        assertTrue(boxAt[0] < lastDigitRight && lastDigitRight <= boxAt[0] + box.getWidth());
        assertTrue(lastDigitRight <= sideButtonAt[0]);
    }

    @Test
    public void dividesWholeNumbersIntoAFractionWithItsDecimal() throws Exception {
        // 3 / 4 stays the fraction 3/4, and the pending action's last value holds its decimal
        // 0.75.
        assertEquals("3/4", press("w3", "/", "w4", "="));
        assertEquals("0.75", vm.getPendingAction().getValue().getLast().toString());
    }

    @Test
    public void aTinyFractionsDecimalIsRoundedToFivePlaces() throws Exception {
        // 1/150000 is about 0.0000067, which rounds to five places as 0.00001.
        assertEquals("1/150000", press("w1", "/", "w1", "w5", "w0", "w0", "w0", "w0", "="));
        assertEquals("0.00001", vm.getPendingAction().getValue().getLast().toString());
    }

    @Test
    public void multipliesAMixedNumber() throws Exception {
        // 1 1/2 × 2 = 3/2 × 2 = 3.
        assertEquals("3", press("w1", "n1", "d2", "*", "w2", "="));
    }

    @Test
    public void subtractsAndRepeatsEquals() throws Exception {
        // 7 − 9 = −2; a second "=" repeats the subtraction of 9, giving −11.
        assertEquals("-2", press("w7", "-", "w9", "="));
        assertEquals("-11", press("="));
    }

    @Test
    public void dividingByZeroShowsTheError() throws Exception {
        assertEquals(CalculatorDisplay.OVERFLOW_TEXT, press("w5", "/", "w0", "="));
        assertEquals(CalculatorDisplay.OVERFLOW_TEXT, shown());
        // The first digit after the error starts the next entry, on the whole and the fraction keypads.
        assertEquals("9", press("w4", "+", "w5", "="));
        // The result 9 divided by 0 errors again, so the fraction keypad's first digits then start
        // a fresh entry of 1/2.
        assertEquals(CalculatorDisplay.OVERFLOW_TEXT, press("/", "w0", "="));
        assertEquals("1/2", press("n1", "d2"));
    }

    @Test
    public void backspaceAndClearTwice() throws Exception {
        // 12 with one backspace leaves 1.
        assertEquals("1", press("w1", "w2", "w<"));
        // Two clears empty the entry even while "+ 3" is pending.
        press("+", "w3", "C", "C");
        assertTrue(vm.getCurrentOperand().getValue().isEmpty());
    }

    @Test
    public void signKey() throws Exception {
        assertEquals("-5", press("w5", "+-"));
    }

    @Test
    public void backspaceLongPressClearsTheEntry() throws Exception {
        // Long-pressing the delete key clears all of 12 at once.
        press("w1", "w2", "w<<");
        assertTrue(vm.getCurrentOperand().getValue().isEmpty());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeOperationKeyMultiplies() throws Exception {
        // In landscape the operation key multiplies: 6 × 3 = 18.
        assertEquals("18", press("w6", "OP", "w3", "="));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeSpaceKeyDivides() throws Exception {
        // In landscape the space key divides: 6 / 3 = 2.
        assertEquals("2", press("w6", "SP", "w3", "="));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeEnterKeyTakesThePercentOfThePendingValue() throws Exception {
        // With 2 + pending, 10 then enter takes 10 percent of 2, giving 0.2.
        assertEquals("0.2", press("w2", "+", "w1", "w0", "EN"));
    }

    @Test
    @Config(qualifiers = "land")
    public void percentOfAFraction() throws Exception {
        // With nothing pending, 1/2 percent is 0.5 / 100 = 0.005.
        assertEquals("0.005", press("n1", "d2", "EN"));
    }

    @Test
    public void memoryKeepsAndRecalls() throws Exception {
        launchWithMemoryButtons();
        // M+ stores 1/2, two clears empty the entry, and MR brings 1/2 back.
        assertEquals("1/2", press("n1", "d2", "M+", "C", "C", "MR"));
        // After MC, recalling the memory gives 0.
        assertEquals("0", press("MC", "MR"));
    }

    @Test
    public void aDigitAfterMemoryRecallStartsANewEntry() throws Exception {
        launchWithMemoryButtons();
        press("n3", "d4", "M+", "C", "C", "MR");
        // The 5 replaces the recalled 3/4 instead of appending to it, so 5 + 1 = 6.
        assertEquals("6", press("w5", "+", "w1", "="));
    }

    /**
     * The memory row as a paying user sees it: the upgrade owned (test store) and the memory buttons turned on, then
     * the app started again, so its own purchase state reads that store.
     */
    void launchWithMemoryButtons() throws Exception {
        Product upgrade = new Product.Purchase("upgrade");
        // The paid test store stands behind the manager, so the restarted app's purchase state
        // finds the upgrade owned.
        PurchaseManager.instance = new PurchaseManager(Arrays.asList(upgrade), new ArrayList<>(), null, new PurchaseManagerTest.PaidTestStore());
        // Marks the upgrade bought in the entitlements before the setting is stored and the app
        // restarts.
        PurchaseManager.instance.entitlements.onProductPurchased(upgrade);
        ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).container.resolve(MemoryButtonsSettings.class).persist();
        // The memory-button setting must already be persisted when the new application starts.
        SavedAcrossRestartTest.newApplication();
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        // Setting screen and vm here keeps press from launching a second activity.
        screen = activity.screen.screenLayout.viewContainer;
        vm = activity.screen.screenLayout.viewModel;
        // Confirms the memory row is visible before any memory key is pressed.
        assertTrue(view(screen.find(MemoryKeysComponent.class).getLayout()).isShown());
    }

    /**
     * Casts the scene item's platform view to an Android View for measuring and visibility checks.
     */
    static View view(SceneItem item) {
        return (View) item.getView().getAndroidView();
    }

    @Test
    public void memoryStatusFollowsTheMemory() throws Exception {
        launchWithMemoryButtons();
        View detail = view(screen.find(StatusDetail.class).getLayout());
        View indicator = view(screen.find(MemoryIndicator.class).getLayout());
        // With the memory empty the detail takes no space (GONE) while the indicator keeps its
        // place (INVISIBLE).
        assertEquals(View.GONE, detail.getVisibility());
        assertEquals(View.INVISIBLE, indicator.getVisibility());
        // Storing 1 2/5 makes both the detail and the indicator show.
        press("w1", "n2", "d5", "M+");
        assertTrue(detail.isShown());
        assertTrue(indicator.isShown());
        // Clearing the memory returns both to their empty-memory visibilities.
        press("MC");
        assertEquals(View.GONE, detail.getVisibility());
        assertEquals(View.INVISIBLE, indicator.getVisibility());
    }

    /** Drawn: while the memory holds a value, a result's decimal still reads on the status line. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDecimalReadsOnTheStatusLineWhileTheMemoryHoldsAValue() throws Exception {
        launchWithMemoryButtons();
        // The memory holds 1/2, and 1/2 + 1/3 gives 5/6, whose decimal goes on the status line.
        press("n1", "d2", "M+", "+", "n1", "d3", "=");
        shadowOf(Looper.getMainLooper()).idle();
        BaselineTextView decimal = (BaselineTextView) screen.find(DefaultSubscription.class).calculator.operation.labelView;
        int[] at = new int[2];
        decimal.getLocationInWindow(at);
        android.graphics.Bitmap drawn = ThemeSwitchTest.drawn(decimal.getRootView());
        // The background is sampled one pixel below the label's top-left corner in window
        // coordinates, and the text luminance comes from the label's paint color.
        float background = android.graphics.Color.luminance(drawn.getPixel(at[0], at[1] + 1)), text = android.graphics.Color.luminance(decimal.paint.getColor());
        // The contrast ratio is (lighter + 0.05) / (darker + 0.05); white against black gives 1.05
        // / 0.05 = 21, and it must exceed 1.7 here.
        assertTrue(background + "", (Math.max(background, text) + 0.05f) / (Math.min(background, text) + 0.05f) > 1.7f);
    }

    @Test
    public void previousCalculationShowsTheLastCalculationUntilClearedTwice() throws Exception {
        press("n1", "d2", "+", "n1", "d3", "=");
        View line = view(screen.find(PreviousCalculation.class).getLayout());
        List<String> shown = new ArrayList<>();
        HistoryItemViewTest.texts(line, shown);
        // The previous line lists operand, sign, operand, equals and result as separate texts.
        assertEquals("[1/2, +, 1/3, =, 5/6]", shown.toString());
        assertTrue(line.isShown());
        press("C", "C");
        // After two clears the line is INVISIBLE, keeping its space.
        assertEquals(View.INVISIBLE, line.getVisibility());
        // The pending side that C C cleared is no operand of the next calculation.
        press("n2", "d4", "=");
        shown.clear();
        HistoryItemViewTest.texts(line, shown);
        // Only 2/4 is an operand, and its result reduces to 1/2.
        assertEquals("[2/4, =, 1/2]", shown.toString());
    }

    /** Measured in the fonts as drawn: the previous calculation's line stands above the result, not over it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePreviousCalculationStandsAboveTheResult() throws Exception {
        press("w2", "n3", "d4", "+", "n5", "d6", "=");
        shadowOf(Looper.getMainLooper()).idle();
        int[] line = new int[2];
        int[] result = new int[2];
        view(screen.find(PreviousCalculation.class).getLayout()).getLocationOnScreen(line);
        screen.find(DisplayContent.class).value.getSecond().labelView.getLocationOnScreen(result);
        // The line's bottom edge must not pass the result label's top edge.
        assertTrue(line[1] + view(screen.find(PreviousCalculation.class).getLayout()).getHeight() <= result[1]);
    }

    @Test
    public void keysMakeNoNullValueReports() throws Exception {
        // After C C, "5 =" has no operation to complete, and the previous-calculation line stays
        // hidden.
        press("w2", "n1", "d3", "+", "n3", "d4", "=", "C", "C", "w5", "=");
        assertEquals(View.INVISIBLE, view(screen.find(PreviousCalculation.class).getLayout()).getVisibility());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ErrorReporter.TAG)) {
            // No message logged under the error reporter's tag may start with "PotentialBug".
            assertFalse(item.msg, item.msg.startsWith("PotentialBug"));
        }
    }
}
