// Waits for Store/LabelStyle to compile (ZalteTroModel needs them); then move to src/test/java/unnamed/.
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The calculator's saved state (ZalteTroModel, the CalculatorState) over the SQLite store, read
 * again by a new model after a restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SavedStateTest {
    /**
     * Constant LabeledItem handed to each model that start() builds.
     */
    static final LabeledItem APP = new LabeledItem() {
        public String getKey() { return "Android"; }
        public String getLabel() { return "test"; }
        public String getSummary() { return "1"; }
        public String getName() { return "Calculator"; }
    };

    @Before
    public void newProcess() {
        // The adapters are static and stay bound to the first database they saw; clearing them
        // makes each test begin like a new process.
        CalculatorPreferences.recordAdapter = null;
        ZalteTroHistory.tableInstance = null;
    }

    /**
     * Builds a model as a fresh process would: it clears the static adapters, opens calculator.db
     * at schema 9, wraps the history repository in a SortedItemCollection, and hands the
     * preferences and the history to ZalteTroModel. Calling it twice in one test simulates a
     * restart.
     */
    static ZalteTroModel start() {
        CalculatorPreferences.recordAdapter = null;
        ZalteTroHistory.tableInstance = null;
        Context context = RuntimeEnvironment.getApplication();
        ServiceProvider database = new DatabaseDao("calculator.db", (name, owner) -> new CalculatorSqliteHelper(context, name, 9, owner)).getDatabase();
        HistoryProvider history = new SortedItemCollection(new ZalteTroHistory.HistoryRepository(database));
        return new ZalteTroModel(new CalculatorPreferences.PreferencesProvider(database), history, new CalculationSteps(), APP);
    }

    /**
     * Builds an entry that is not yet stored, from the string forms of its operands; adding it to
     * the collection assigns its sequence.
     */
    static SequencedEntry entry(String left, String operation, String right, String result, long millis) {
        return new SequencedEntry(-1L, new Temporal(millis), CalculatorPreferences.fromStrings(left, operation, right), FractionParser.parse(result), 0L, "", false);
    }

    @Test
    public void displayMemoryAndFlagsSurviveRestart() {
        ZalteTroModel model = start();
        // Each setter writes to the stored preferences, because the second model reads every one
        // of these values back.
        model.setFirstZalteTro(CalculatorPreferences.fromStrings("Fraction:0:1:2", "Add", "Fraction:0:1:3"));
        model.setFirstOperand(FractionParser.parse("7"));
        model.setShowTax(true);
        model.setLastUpdate(1234L);
        model.setReminder(new LabelStyle(ActionType.Squared, FractionParser.parse("3"), RealOperand.EMPTY));

        ZalteTroModel again = start();
        DisplaySnapshot display = again.getFirstZalteTro();
        assertEquals("Fraction:0:1:2", FractionParser.format(display.getLeft()));
        assertSame(Operation.Add, display.getOperation());
        assertEquals("Fraction:0:1:3", FractionParser.format(display.getRight()));
        // getPlatformInfo returns the operand stored by setFirstOperand, 7.
        assertEquals("7", FractionParser.format(again.getPlatformInfo()));
        assertEquals(Boolean.TRUE, again.getTaxTypeFlag());
        assertEquals(1234L, again.getLastUpdate());
        // The reminder's getAll() gives back the ActionType the LabelStyle was built with.
        assertSame(ActionType.Squared, again.getReminder().getAll());
    }

    @Test
    public void anUnknownStoredActionGivesNoReminder() {
        ZalteTroModel model = start();
        ((CalculatorPreferences) model.state).record.reminderType = 42;
        // Stored type 42 matches no ActionType, so getReminder returns null instead of failing.
        assertNull(model.getReminder());
    }

    @Test
    public void theLastHistoryItemIsFoundAgainOnlyWhileItIsTheNewest() {
        ZalteTroModel model = start();
        SequencedEntry first = entry("Fraction:0:1:2", "Add", "Fraction:0:1:3", "Fraction:0:5:6", 1000);
        // getParent() is the collection built in start(); adding gives first a sequence, which
        // setSavedTime then stores.
        model.getParent().add(first);
        model.setHistoryEnabled(true);
        model.setSavedTime(first.getSequence());

        ZalteTroModel again = start();
        // isMemoryOn reflects the setHistoryEnabled(true) call made on the previous model.
        assertTrue(again.isMemoryOn());
        // The saved sequence finds the entry while it is still the newest; once a newer entry is
        // added, getCurrentReminder returns null.
        assertEquals(first.getSequence(), again.getCurrentReminder().getSequence());
        again.getParent().add(entry("2", "Multiply", "3", "6", 2000));
        assertNull(again.getCurrentReminder());
    }
}
