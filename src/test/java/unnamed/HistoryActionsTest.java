/*
 * Runs the history actions through a CommandQueue against a saved state. It then reads the history
 * through HistoryItemsProvider, both from that state and from a fresh one opened by
 * SavedStateTest.start. The static preferences adapter and history table are reset before each
 * test, so a test does not begin with the cached objects of the test before it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The view model's history actions (AddHistoryItemAction, ClearHistoryAction) run through its
 * CommandQueue against the saved state, and read back as the view model reads them
 * (HistoryItemsProvider), also by a new state over the same database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryActionsTest {
    @Before
    public void newProcess() {
        CalculatorPreferences.recordAdapter = null;
        ZalteTroHistory.tableInstance = null;
    }

    /**
     * Each call uses its own queue and flushes it, so the action has been applied to the state
     * before run returns.
     */
    static void run(CalculatorState state, Consumer action) {
        CommandQueue queue = new CommandQueue();
        queue.enqueue(() -> action.accept(state), "test");
        queue.flush();
    }

    /**
     * Copies the provider's items into a new list, so later changes to the history do not alter
     * what the test holds.
     */
    static List<HistoryEntry> history(CalculatorState state) {
        return new ArrayList<>(((ObservableList<HistoryEntry>) new HistoryItemsProvider(state).get()).items);
    }

    @Test
    public void addedCalculationsAreListedWithTheirDatesAfterARestart() {
        ZalteTroModel state = SavedStateTest.start();
        // The fourth argument comes back as the item's value and the fifth as its time in
        // milliseconds. Items are listed in the order they were added, oldest first.
        run(state, new AddHistoryItemAction(SavedStateTest.entry("Fraction:0:1:2", "Add", "Fraction:0:1:3", "Fraction:0:5:6", 1000)));
        run(state, new AddHistoryItemAction(SavedStateTest.entry("2", "Multiply", "3", "6", 2000)));

        List<HistoryEntry> items = history(SavedStateTest.start());
        assertEquals(2, items.size());
        assertEquals("Fraction:0:5:6", FractionParser.format(items.get(0).getValue()));
        assertEquals(1000, items.get(0).getKey().getMillis());
        assertEquals("6", FractionParser.format(items.get(1).getValue()));
        assertEquals(Operation.Multiply, items.get(1).getSettings().getOperation());
        assertEquals(2000, items.get(1).getKey().getMillis());
    }

    @Test
    public void clearHistoryEmptiesIt() {
        ZalteTroModel state = SavedStateTest.start();
        run(state, new AddHistoryItemAction(SavedStateTest.entry("2", "Multiply", "3", "6", 2000)));
        run(state, new ClearHistoryAction());
        assertTrue(history(state).isEmpty());
        // The clearing is stored too: a fresh state over the same store finds no history.
        assertTrue(history(SavedStateTest.start()).isEmpty());
    }
}
