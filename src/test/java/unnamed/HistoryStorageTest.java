/*
 * Each test runs the storage against one database file. It writes through the preferences record
 * or the history table and then simulates a new process: restart nulls the two static adapters and
 * opens a fresh DatabaseDao, so every read goes back to the file. The open and restart helpers
 * take a schema version, so a test can write at an older version and reopen at a newer one to run
 * the helper's upgrade steps. History rows get fixed millisecond dates so newest-first and
 * oldest-first ordering can be asserted exactly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import java.util.ArrayList;
import java.util.Iterator;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The SQLite store through the app's own classes: the preferences record and the history table,
 * across a restart (a new storage over the same database file) and across version upgrades.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryStorageTest {
    /**
     * Every helper opens this one file name, so a DAO made after a restart reads what the previous
     * DAO wrote.
     */
    static final String DB = "calculator.db";

    @Before
    public void forgetStaticAdapters() {
        // The adapters are static and bound to the first database seen; a new process starts without them.
        CalculatorPreferences.recordAdapter = null;
        ZalteTroHistory.tableInstance = null;
    }

    /**
     * The DAO hands its helper factory the name and owner, and the lambda adds the application
     * context and the requested schema version; the upgrade tests reopen the same file with a
     * higher version.
     */
    static DatabaseDao open(int version) {
        Context context = RuntimeEnvironment.getApplication();
        return new DatabaseDao(DB, (name, owner) -> new CalculatorSqliteHelper(context, name, version, owner));
    }

    /**
     * Clears the same statics as forgetStaticAdapters before opening, so the new DAO builds
     * adapters against its own database instead of reusing ones bound to the earlier DAO.
     */
    static DatabaseDao restart(int version) {
        CalculatorPreferences.recordAdapter = null;
        ZalteTroHistory.tableInstance = null;
        return open(version);
    }

    /**
     * Sets only the fields the tests assert on; comment stays unset unless a test assigns it, and
     * millis becomes the create date that decides ordering.
     */
    static ZalteTroHistory.HistoryRecord row(String left, String op, String right, String result, long millis) {
        ZalteTroHistory.HistoryRecord record = new ZalteTroHistory.HistoryRecord();
        record.leftValue = left;
        record.operation = op;
        record.rightValue = right;
        record.resultValue = result;
        record.createDate = new Temporal(millis);
        return record;
    }

    @Test
    public void preferencesSurviveRestart() {
        CalculatorPreferences preferences = new CalculatorPreferences.PreferencesProvider(open(9).getDatabase()).get();
        preferences.record.displayLeft = "1";
        preferences.record.displayOperation = "Add";
        preferences.record.memoryValue = "7";
        preferences.record.allClearMode = Boolean.TRUE;
        preferences.record.lastInsertedHistoryId = 42;
        preferences.save();
        // A second save with a changed field: after the restart the later value, 8 rather than 7,
        // must be the one read.
        preferences.record.memoryValue = "8";
        preferences.save();

        // A fresh provider over the restarted DAO, so these values come from the file, not from
        // the record written above.
        CalculatorPreferences again = new CalculatorPreferences.PreferencesProvider(restart(9).getDatabase()).get();
        assertEquals("1", again.record.displayLeft);
        assertEquals("Add", again.record.displayOperation);
        assertEquals("8", again.record.memoryValue);
        assertEquals(Boolean.TRUE, again.record.allClearMode);
        assertEquals(42, again.record.lastInsertedHistoryId);
        // save() replaces the one row rather than adding another
        Iterator<CalculatorPreferences.PreferencesRecord> rows = again.store.getAll().iterator();
        // One next() must succeed and hasNext must then be false, which means exactly one row.
        rows.next();
        assertFalse(rows.hasNext());
    }

    @Test
    public void unsetAllClearModeReadsBackAsNull() {
        CalculatorPreferences preferences = new CalculatorPreferences.PreferencesProvider(open(9).getDatabase()).get();
        // Saving without touching allClearMode stores no value for it, so the Boolean reads back
        // as null rather than FALSE.
        preferences.save();
        CalculatorPreferences again = new CalculatorPreferences.PreferencesProvider(restart(9).getDatabase()).get();
        assertNull(again.record.allClearMode);
    }

    @Test
    public void saveRecreatesAMissingTable() {
        DatabaseDao dao = open(9);
        CalculatorPreferences preferences = new CalculatorPreferences.PreferencesProvider(dao.getDatabase()).get();
        // The table is dropped under a live record; save() must create it again before writing,
        // because the value 3 is found after the restart.
        preferences.store.dropTable();
        preferences.record.memoryValue = "3";
        preferences.save();
        CalculatorPreferences again = new CalculatorPreferences.PreferencesProvider(restart(9).getDatabase()).get();
        assertEquals("3", again.record.memoryValue);
    }

    @Test
    public void historyIsSavedReadNewestFirstAndCleared() {
        // Rows go in through the raw table accessor, and the repository reads them only after the
        // restart.
        RecordAccess<ZalteTroHistory.HistoryRecord> table = open(9).getDatabase().getRecord(ZalteTroHistory.HistoryRecord.class);
        table.insert(row("1", "Add", "2", "3", 1000));
        ZalteTroHistory.HistoryRecord second = row("2", "Multiply", "3", "6", 2000);
        // getName() on the loaded item returns this comment, as the assertion on the newest entry
        // shows.
        second.comment = "it's a comment";
        table.insert(second);

        ZalteTroHistory.HistoryRepository history = new ZalteTroHistory.HistoryRepository(restart(9).getDatabase());
        // Newest first: the 2000 ms row with result 6 is at index 0 and the 1000 ms row with
        // result 3 at index 1.
        ArrayList<ZalteTroHistory> recent = history.getRecent();
        assertEquals(2, recent.size());
        assertEquals("6", recent.get(0).record.resultValue);
        assertEquals("it's a comment", recent.get(0).getName());
        assertEquals(2000, recent.get(0).getKey().getMillis());
        assertEquals("3", recent.get(1).record.resultValue);
        // getAll() also starts at the newest row, result 6.
        assertEquals("6", history.getAll().asHistory().record.resultValue);

        // After release() the table is empty: getRecent gives an empty list, but getAll gives null
        // rather than an empty result.
        history.release();
        assertTrue(history.getRecent().isEmpty());
        assertNull(history.getAll());
    }

    @Test
    public void upgradeFrom6To7KeepsHistoryAndAnUnknownStepStartsOver() {
        // Two rows written while the file is at schema 6.
        RecordAccess<ZalteTroHistory.HistoryRecord> table = open(6).getDatabase().getRecord(ZalteTroHistory.HistoryRecord.class);
        table.insert(row("1", "Add", "2", "3", 1000));
        table.insert(row("4", "Subtract", "1", "3", 2000));

        // Reopening at 7 runs the 6-to-7 step, which keeps both rows.
        ZalteTroHistory.HistoryRepository history = new ZalteTroHistory.HistoryRepository(restart(7).getDatabase());
        assertEquals(2, history.getRecent().size());

        // 7 to 9 is no single step: both tables are dropped and created again
        ZalteTroHistory.HistoryRepository recreated = new ZalteTroHistory.HistoryRepository(restart(9).getDatabase());
        // The rows written at 6 and kept at 7 are gone after the recreate.
        assertTrue(recreated.getRecent().isEmpty());
    }

    @Test
    public void upgradeFrom7To8DropsTheGrandTotal() {
        // A grand total and a memory value are saved while the file is at schema 7.
        CalculatorPreferences preferences = new CalculatorPreferences.PreferencesProvider(open(7).getDatabase()).get();
        preferences.record.grandTotalDisplayValues = "1,2";
        preferences.record.memoryValue = "5";
        preferences.save();

        // After the 7-to-8 step the grand total reads as an empty string, not null, while
        // memoryValue carries over as 5.
        CalculatorPreferences again = new CalculatorPreferences.PreferencesProvider(restart(8).getDatabase()).get();
        assertEquals("", again.record.grandTotalDisplayValues);
        assertEquals("5", again.record.memoryValue);
    }

    @Test
    public void anUnreadableDateIsReplacedWithNow() {
        DatabaseDao dao = open(9);
        // One valid row is inserted, then its date column is overwritten through the raw
        // SQLiteDatabase with text that cannot be parsed as a date.
        dao.getDatabase().getRecord(ZalteTroHistory.HistoryRecord.class).insert(row("1", "Add", "2", "3", 1000));
        ((CalculatorSqliteHelper.DatabaseRecordAccessor) dao.getDatabase()).database
                .execSQL("update ZalteTroHistoryRecord set CreateDate = ?", new Object[] {"not a date"});
        // Taken before loading: the unreadable date is replaced with the current time on load, so
        // it must be at or after this, and the rest of the row still loads.
        long before = System.currentTimeMillis();
        ZalteTroHistory item = (ZalteTroHistory) new ZalteTroHistory.HistoryRepository(restart(9).getDatabase()).getRecent().get(0);
        assertTrue(item.getKey().getMillis() >= before);
        assertEquals("3", item.record.resultValue);
    }

    @Test
    public void historyCollectionNumbersAddedEntriesAndListsThemOldestFirst() {
        ServiceProvider database = open(9).getDatabase();
        // The collection wraps the repository, so add() and clear() on it reach the table.
        SortedItemCollection history = new SortedItemCollection(new ZalteTroHistory.HistoryRepository(database));
        // Both entries are built with the same first argument; add() gives each a sequence, and
        // the later add gets the larger one.
        SequencedEntry half = new SequencedEntry(-1L, new Temporal(1000), CalculatorPreferences.fromStrings("Fraction:0:1:2", "Add", "Fraction:0:1:3"), FractionParser.parse("Fraction:0:5:6"), 0L, "", false);
        SequencedEntry six = new SequencedEntry(-1L, new Temporal(2000), CalculatorPreferences.fromStrings("2", "Multiply", "3"), FractionParser.parse("6"), 0L, "", false);
        history.add(half);
        history.add(six);
        assertTrue(six.getSequence() > half.getSequence());
        assertEquals(six.getSequence(), history.getLatest().getSequence());

        // Reloaded after the restart, getItems lists oldest first (1000 ms before 2000 ms), the
        // opposite of getRecent, and the operands and the operation survive the round trip.
        ObservableList<HistoryEntry> items = new SortedItemCollection(new ZalteTroHistory.HistoryRepository(restart(9).getDatabase())).getItems();
        assertEquals(2, items.size());
        assertEquals("Fraction:0:5:6", FractionParser.format(items.get(0).getValue()));
        assertEquals(Operation.Add, items.get(0).getSettings().getOperation());
        assertEquals("Fraction:0:1:3", FractionParser.format(items.get(0).getSettings().getRight()));
        assertEquals(1000, items.get(0).getKey().getMillis());
        assertEquals("6", FractionParser.format(items.get(1).getValue()));

        // clear() empties the stored table too, since a collection reloaded after the next restart
        // finds nothing.
        history.clear();
        assertTrue(new SortedItemCollection(new ZalteTroHistory.HistoryRepository(restart(9).getDatabase())).getItems().isEmpty());
    }
}
