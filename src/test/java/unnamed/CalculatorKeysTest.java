/*
 * Exercises the calculator's arithmetic, clearing, memory and history without any views, by
 * calling the key commands that FractionEntryViewModel and DecimalEntryViewModel expose. The inner
 * Calculator owns a lifecycle it moves by hand and builds a CalculatorViewModel from
 * SavedStateTest.start(), which both entry view models receive. press maps short key codes onto
 * those commands, and results are read back from the view model's current operand, history and
 * display. The last test stops one Calculator and builds a second one to check that history,
 * display and memory come back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The calculator's keys, pressed through the commands the key views run (the fraction keypads of
 * FractionEntryViewModel, the keys of DecimalEntryViewModel), over a view model whose state is the
 * SQLite store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalculatorViewModelTest.App.class)
public class CalculatorKeysTest {
    static final LabeledItem APP = SavedStateTest.APP;

    final class Calculator implements LifecycleOwner {
        /**
         * createUnsafe gives a registry that skips LifecycleRegistry's main-thread check, so the
         * test can move it from its own thread.
         */
        final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);
        final CalculatorViewModel vm;
        final FractionEntryViewModel fraction;
        final DecimalEntryViewModel keys;

        Calculator() {
            // The owner is RESUMED before the view models are created, so they are built against
            // an active lifecycle.
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
            vm = new CalculatorViewModel(SavedStateTest.start(), this, new CommandQueue(), CalculatorViewModelTest.empty(ResultConverter.class),
                    CalculatorViewModelTest.empty(DisplaySettings.class), CalculatorViewModelTest.empty(TaxSettings.class), CalculatorViewModelTest.empty(ObservableFlag.class));
            fraction = new FractionEntryViewModel(vm, CalculatorViewModelTest.empty(ResultConverter.class), null, null);
            // Both entry view models get the same CalculatorViewModel, so presses sent through
            // either one act on one shared state.
            keys = new DecimalEntryViewModel(vm, CalculatorViewModelTest.empty(ResultConverter.class), CalculatorViewModelTest.empty(StateListener.class));
        }

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        /** Keys of a keypad ("w" whole, "n" numerator, "d" denominator: digit, "<" backspace, ".") and the other keys. */
        Calculator press(String... presses) {
            for (String press : presses) {
                // A press starting with n goes to the tertiary tab and one starting with d to the
                // secondary tab; every other press picks the primary tab, which only keypad cases
                // use.
                EntryField field = press.startsWith("n") ? fraction.getTertiaryTab() : press.startsWith("d") ? fraction.getSecondaryTab() : fraction.getPrimaryTab();
                // Only a prefix letter followed by exactly one character is stripped, so "d3"
                // becomes "3" while "w12" fails the pattern, reaches default and sends 12 as a
                // single digit.
                switch (press.matches("[wnd].") ? press.substring(1) : press) {
                    // The operations map to the decimal keys' bindings in this order: + to title,
                    // - to value, * to hint and / to footer.
                    case "+": keys.titleBinding().accept(null); break;
                    case "-": keys.valueBinding().accept(null); break;
                    case "*": keys.hintBinding().accept(null); break;
                    case "/": keys.footerBinding().accept(null); break;
                    case "=": fraction.getEqualsState().run(); break;
                    case "%": keys.statusBinding().accept(null); break;
                    case "C": fraction.getClearState().run(); break;
                    case "+-": fraction.getSignState().run(); break;
                    case "M+": keys.getMemoryPlus().accept(null); break;
                    case "MC": keys.getMemoryClear().accept(null); break;
                    case "MR": fraction.getMemoryState().run(); break;
                    case "<": field.backspace.accept(null); break;
                    case ".": field.decimalPoint.run(); break;
                    // Any unmatched press counts as a keypad digit: "n7" sends 7 to the tertiary
                    // tab, while a press with no prefix letter would lose its first character.
                    default: field.digit.accept(Integer.valueOf(press.substring(1)));
                }
            }
            return this;
        }

        String shown() {
            // The operand's toString is what the assertions compare, for example "1 1/2" for a
            // mixed number.
            return vm.currentOperand.getValue().toString();
        }

        void stop() {
            // ON_STOP is the event the restart test sends before building a second Calculator over
            // the same store.
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    @Test
    public void addsFractionsTypedOnTheFractionKeypads() {
        // 1/2 + 1/3 = 3/6 + 2/6 = 5/6.
        assertEquals("5/6", new Calculator().press("n1", "d2", "+", "n1", "d3", "=").shown());
    }

    @Test
    public void multipliesAMixedNumber() {
        // w1 n1 d2 enters the mixed number 1 1/2, and 1 1/2 × 2 = 3.
        assertEquals("3", new Calculator().press("w1", "n1", "d2", "*", "w2", "=").shown());
    }

    @Test
    public void backspaceRemovesTheLastDigitAndClearTwiceClearsAll() {
        // w1 w2 enters 12, and the backspace removes the 2, leaving 1.
        Calculator calculator = new Calculator().press("w1", "w2", "w<");
        assertEquals("1", calculator.shown());
        // After d2 d3 the backspace drops the 3, so the denominator is 2 and the operand reads 1
        // 1/2.
        calculator.press("n1", "d2", "d3", "d<");
        assertEquals("1 1/2", calculator.shown());
        // The first C after typing 3 clears only the entry and keeps the pending addition; the
        // second C clears the operation and empties the operand.
        calculator.press("+", "w3", "C");
        assertEquals(Operation.Add, calculator.vm.pendingOperation.getValue());
        calculator.press("C");
        assertEquals(Operation.None, calculator.vm.pendingOperation.getValue());
        assertTrue(calculator.vm.currentOperand.getValue().isEmpty());
    }

    @Test
    public void memoryKeepsAndRecalls() {
        // M+ stores 1/2, two Cs clear everything, and MR brings 1/2 back.
        Calculator calculator = new Calculator().press("n1", "d2", "M+", "C", "C", "MR");
        assertEquals("1/2", calculator.shown());
        // After MC, recalling memory gives 0.
        assertEquals("0", calculator.press("MC", "MR").shown());
    }

    @Test
    public void theStepsOfAFractionAdditionEndInTheResult() {
        Calculator calculator = new Calculator().press("n1", "d2", "+", "n1", "d3", "=");
        List<String> steps = new ArrayList<>();
        for (Object step : calculator.vm.getHistoryEntries().items) {
            steps.add(((HistoryEntry) step).getSettings().toString());
        }
        // Each entry is one rewriting step: both fractions brought over 6, then the products
        // worked out, then the numerators summed over 6.
        assertEquals("[1*3/6 + 1*2/6, 3/6 + 2/6, (3+2)/6]", steps.toString());
        assertEquals("5/6", calculator.vm.calculatorDisplay.getValue().toString());
        assertTrue(calculator.vm.getHasHistory().getValue());
    }

    @Test
    public void historyDisplayAndMemorySurviveARestart() {
        // Two calculations run here: 1/2 + 1/3 = 5/6, stored with M+, then 2 × 3 = 6.
        Calculator calculator = new Calculator().press("n1", "d2", "+", "n1", "d3", "=", "M+", "w2", "*", "w3", "=");
        List<HistoryEntry> history = new ArrayList<>(calculator.vm.getHistory().items);
        assertEquals(2, history.size());
        assertEquals("5/6", history.get(0).getValue().toString());
        assertEquals("6", history.get(1).getValue().toString());
        // Timestamps must not go backwards, so the later calculation is the later entry.
        assertTrue(history.get(1).getKey().getMillis() >= history.get(0).getKey().getMillis());
        calculator.stop();

        // The new Calculator is built after the stop and shows 6 with two history entries only if
        // that state was kept.
        Calculator again = new Calculator();
        assertEquals("6", again.shown());
        assertEquals(2, again.vm.getHistory().items.size());
        // Memory also survives the restart: after clearing, MR gives the stored 5/6.
        assertEquals("5/6", again.press("C", "C", "MR").shown());
        again.vm.recallHistoryItem(history.get(0));
        // Recalling an entry puts its expression back on the display, and = then works it out
        // again as 5/6.
        assertEquals("1/2 + 1/3", again.vm.calculatorDisplay.getValue().toString());
        assertEquals("5/6", again.press("=").shown());
        again.vm.clearHistory();
        assertFalse(again.vm.getHistory().items.iterator().hasNext());
    }
}
