/*
 * Stores calculator history as rows in a SQLite table and wraps each row as a history entry.
 * HistoryRecord holds one row's fields, with the operands and result kept as formatted strings and
 * the date parsed. Its nested DAO maps rows to records and records to column values. A
 * ZalteTroHistory instance wraps one record and rebuilds the calculation and result by parsing
 * those strings on each call. HistoryRepository converts SequencedEntry objects to records for
 * insert and update and reads back the newest row or a recent list. When a read or insert fails,
 * it tries to recreate the table and then logs the failure.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

// Looks up and deserializes data from nc history table
public final class ZalteTroHistory implements SessionSnapshot, HistoryEntry {
    public static final Logger logger = LogFactory.getLogger("ZalteTroHistory", LogLevel.Info);
    /**
     * One row of ZalteTroHistoryRecord, with operands and result held as formatted strings and
     * parsed again whenever they are needed.
     */
    public static class HistoryRecord {
        public long historyId;

        public long groupId;

        public String comment;

        public String resultValue;

        public String leftValue;

        public String operation;

        public String rightValue;

        public Temporal createDate;

        public boolean userComment;

        /**
         * Defaults for a record built in code. createDate stays null and must be set before the
         * record is written, because toContentValues calls toStorageString on it.
         */
        public HistoryRecord() {
            createDate = null;
            resultValue = "";
            leftValue = "";
            rightValue = "";
            operation = "";
            groupId = 0;
            comment = "";
            userComment = false;
        }

        public HistoryRecord(RowReader row) {
            this.historyId = row.getLong("HistoryId");
            // GroupId, Comment and UserComment may be missing from a row, so they fall back to 0,
            // empty and false. UserComment counts as true for any nonzero value.
            this.groupId = row.has("GroupId") ? row.getLong("GroupId") : 0;
            this.comment = row.has("Comment") ? row.getString("Comment") : "";
            this.userComment = row.has("UserComment") && row.getInt("UserComment") != 0;

            String createDate = row.getString("CreateDate");
            // Uses the configured date parser when one is set, otherwise DateParsers.DEFAULT; the
            // handler below repeats the same choice.
            try {
                ExpressionParserFactory parserFactory = AppServices.getInstance().dateParser;
                if (parserFactory == null) {
                    parserFactory = DateParsers.DEFAULT;
                }
                this.createDate = parserFactory.parse(createDate);
            }
            catch (RuntimeException parseErr) {
                // A bad CreateDate does not fail the row: the raw text is reported and the date
                // falls back to whatever the parser's create() returns.
                AppServices.getInstance().getErrorReporter().reportException(parseErr, Collections.singletonMap("CreateDate", createDate));
                ExpressionParserFactory parserFactory = AppServices.getInstance().dateParser;
                if (parserFactory == null) {
                    parserFactory = DateParsers.DEFAULT;
                }
                this.createDate = parserFactory.create();
            }

            // These four columns are read without a has() check, so every row is expected to
            // contain them.
            this.resultValue = row.getString("ResultValue");
            this.leftValue = row.getString("LeftValue");
            this.rightValue = row.getString("RightValue");
            this.operation = row.getString("Operation");
        }

        public static class HistoryRecordDao extends DatabaseDao.EntityDao {
            public HistoryRecordDao(ConnectionProvider dbConnection) {
                super(dbConnection);
            }

            @Override
            public String getTableName() { return "ZalteTroHistoryRecord"; }

            @Override
            public Iterable<HistoryRecord> getAll() {
                // Ascending HistoryId returns the oldest rows first, and normalizeRecords
                // reinserts records in this same order.
                return this.query(ExceptionUtils.concat("select * from ", "ZalteTroHistoryRecord", " ORDER BY ", "HistoryId", " ASC;"));
            }

            @Override
            public Object mapRow(RowReader cursor) { return new HistoryRecord(cursor); }

            @Override
            public ContentValuesSource toContentValues(Object o) {
                // HistoryId is never put into the values; the table's autoincrement key supplies
                // it on insert, and the repository's update matches on it separately.
                HistoryRecord value = (HistoryRecord)o;

                ContentValuesSource values = new ContentValuesSource();
                values.values.put("GroupId", value.groupId);
                values.putString("Comment", value.comment);
                values.putInt(value.userComment ? 1 : 0, "UserComment");
                values.putString("CreateDate", value.createDate.toStorageString());
                values.putString("ResultValue", value.resultValue);
                values.putString("LeftValue", value.leftValue);
                values.putString("RightValue", value.rightValue);
                values.putString("Operation", value.operation);
                return values;
            }

            /**
             * Despite its name, this SQL only creates the table when it is missing and leaves
             * existing rows in place.
             */
            @Override
            public String getClearTableSql() { return "CREATE TABLE IF NOT EXISTS \"ZalteTroHistoryRecord\"(\"HistoryId\" integer primary key autoincrement not null ,\"GroupId\" integer ,\"Comment\" varchar(128) ,\"UserComment\" integer ,\"CreateDate\" datetime ,\"ResultValue\" varchar(140) ,\"LeftValue\" varchar(140) ,\"RightValue\" varchar(140) ,\"Operation\" varchar(140) );"; }
        }
    }

    /**
     * Every getter here reads this one record object, so changes to it show through, such as the
     * id that insert assigns after the instance is built.
     */
    public final HistoryRecord record;
    public final RecordAccess<HistoryRecord> table;
    public EntryListener owner;

    public ZalteTroHistory(RecordAccess<HistoryRecord> table, HistoryRecord record) {
        this.table = table;
        this.record = record;
    }

    /**
     * Builds a new CalculatorDisplay from the stored strings on each call. A null or empty
     * operation maps to Operation.None instead of a name lookup.
     */
    public CalculatorDisplay buildCalculation() {
        HistoryRecord record = this.record;

        Collection2 left = FractionParser.parse(record.leftValue);
        Collection2 right = FractionParser.parse(record.rightValue);

        Operation operation = ExceptionUtils.isNullOrEmpty(record.operation)
                ? Operation.None
                : Operation.painfulValueOf(record.operation);

        return new CalculatorDisplay(left, operation, right);
    }

    public static HistoryRecord.HistoryRecordDao tableInstance;
    /**
     * The DAO is created on the first call and kept, so later calls return it even when given a
     * different database accessor.
     */
    public static HistoryRecord.HistoryRecordDao getTable(CalculatorSqliteHelper.DatabaseRecordAccessor db) {
        if (tableInstance == null) {
            tableInstance = new HistoryRecord.HistoryRecordDao(db);
        }
        return tableInstance;
    }

    /**
     * Rewrites every row with normalized left, right and result strings. All records are read
     * first, the table is emptied, and then each record is inserted again with its comment,
     * operation, date and group unchanged.
     */
    public static void normalizeRecords(CalculatorSqliteHelper.DatabaseRecordAccessor db) {
        HistoryRecord.HistoryRecordDao table = getTable(db);
        Iterable<HistoryRecord> records = table.getAll();
        table.deleteAll();
        for(HistoryRecord r : records) {
            r.leftValue = FractionParser.normalize(r.leftValue);
            r.resultValue = FractionParser.normalize(r.resultValue);
            r.rightValue = FractionParser.normalize(r.rightValue);
            table.insert(r);
        }
    }

    @Override
    public EntryListener getListener() { return this.owner; }

    @Override
    public void setListener(EntryListener owner) { this.owner = owner; }

    @Override
    public DisplaySnapshot getSettings() {
        return buildCalculation();
    }

    @Override
    public ZalteTroHistory asHistory() { return this; }

    /**
     * The stored row as an in-memory entry: its id is the sequence and its date the key.
     */
    @Override
    public HistoryEntry toEntry() {
        // The calculation and result are parsed again here, so the entry holds its own objects
        // built from this record's strings.
        return new SequencedEntry(record.historyId, record.createDate, buildCalculation(), getValue(), record.groupId, record.comment, record.userComment);
    }

    @Override
    public Collection2 getValue() { return FractionParser.parse(record.resultValue); }

    public static class HistoryRepository implements Lookup {
        public final RecordAccess<HistoryRecord> table;

        public HistoryRepository(ServiceProvider services) {
            this.table = services.getRecord(HistoryRecord.class);
        }

        /**
         * Returns true when the first table setup succeeds. Also returns true after the drop and
         * second setup have run, even if that second setup failed and was only logged. A failed
         * drop is logged and does not stop the second attempt. Each table call has its own
         * handler, so false comes only from an exception that escapes them, such as one thrown
         * while logging.
         */
        public static boolean recreateTable(RecordAccess<HistoryRecord> table) {
            try {
                try {
                    table.clearTable();
                    return true;
                } catch (Exception err) {
                    logger.warn(
                            "Failed to initialize history table. Will attempt to recreate...",
                            err
                    );
                }

                try {
                    try {
                        table.dropTable();
                    } catch (Exception err) {
                        logger.error("DropDatabaseTable failed", err);
                    }

                    table.clearTable();
                    return true;
                } catch (Exception err) {
                    logger.warn("Failed to create history table. History will not be saved.", err);
                    return true;
                }
            }
            catch (Exception err) {
                logger.error("CreateDatabaseTable failed.", err);
                return false;
            }
        }

        @Override
        public void release() { table.deleteAll(); }

        @Override
        public ZalteTroHistory insert(SequencedEntry zo) {
            Object cachedDao = tableInstance;
            HistoryRecord record = toRecord(zo);

            RecordAccess<HistoryRecord> table = this.table;
            ZalteTroHistory instance = new ZalteTroHistory(table, record);

            long rowId;
            try {
                // If the insert throws, the table is recovered and the insert is tried once more.
                // If that also fails, the first error is logged and the id becomes -1, so the
                // returned instance carries -1 as its id.
                rowId = table.insert(record);
            } catch (Exception initErr) {
                if (recreateTable(table)) {
                    try {
                        rowId = table.insert(record);
                    } catch (Exception insertErr) {
                        logger.warn("Failed to update history!", initErr);
                        rowId = -1;
                    }
                }
                else {
                    logger.warn("Failed to update history!", initErr);
                    rowId = -1;
                }
            }
            record.historyId = rowId;
            return instance;
        }

        /**
         * Rewrites the entry's row (its sequence is the HistoryId) with the entry's values, as the
         * comment editor changes them.
         */
        @Override
        public void update(SequencedEntry zo) {
            HistoryRecord record = toRecord(zo);
            // toRecord leaves historyId at 0, so the entry's sequence is copied in to select the
            // row to rewrite.
            record.historyId = zo.getSequence();
            this.table.update(record, "HistoryId", record.historyId);
        }

        /** The row of an entry: its group, comment, date and the calculation's values. */
        private static HistoryRecord toRecord(SequencedEntry zo) {
            // getSettings must return a CalculatorDisplay or these casts throw ClassCastException.
            // The operation is stored under its toString name, which buildCalculation reads back
            // through painfulValueOf.
            HistoryRecord record = new HistoryRecord();
            record.groupId = zo.getGroupId();
            record.comment = zo.getName();
            record.userComment = zo.isRequired();
            record.createDate = zo.getKey();

            record.leftValue = FractionParser.format(((CalculatorDisplay)zo.getSettings()).left);
            record.operation = ((CalculatorDisplay)zo.getSettings()).operation.toString();
            record.rightValue = FractionParser.format(((CalculatorDisplay)zo.getSettings()).right);
            record.resultValue = FractionParser.format(zo.getValue());
            return record;
        }

        @Override
        public SessionSnapshot getAll() {
            RecordAccess<HistoryRecord> table = this.table;
            try {
                // Fetches only the row with the highest HistoryId, so this returns the latest
                // entry or null for an empty table.
                Iterable<HistoryRecord> historyList = table.rawQuery(
                        String.format(
                                Locale.US,
                                "select * from %1$s order by %2$s desc limit 1",
                                table.getTableName(),
                                "HistoryId"));

                ArrayList<ZalteTroHistory> items = new ArrayList<>();
                for (HistoryRecord record : historyList) {
                    items.add(new ZalteTroHistory(table, record));
                }
                Iterator<ZalteTroHistory> iterator = items.iterator();
                return iterator.hasNext() ? iterator.next() : null;
            }
            catch (Exception err) {
                // A failed query recovers the table and returns null, the same result as an empty
                // table.
                logger.warn("Failed to load last history item.", err);
                recreateTable(table);
            }
            return null;
        }

        @Override
        public ArrayList getRecent() {
            RecordAccess<HistoryRecord> table = this.table;
            try {
                // Takes the newest 100 rows plus every row with a non-blank comment, newest first,
                // and UNION drops rows that appear in both sets. For example, with 150 rows and
                // comments on ids 10 and 140, the result is ids 150 down to 51 followed by 10,
                // which is 101 items.
                Iterable<HistoryRecord> historyList = table.rawQuery(
                        String.format(
                                Locale.US,
                                "select * from (select * from %1$s order by %2$s desc limit %3$d) union select * from %1$s where %4$s IS NOT NULL AND TRIM(%4$s) != '' order by %2$s desc;",
                                table.getTableName(), "HistoryId", 100, "Comment"
                        )
                );

                ArrayList<ZalteTroHistory> items = new ArrayList<>();
                for (HistoryRecord record : historyList) {
                    items.add(new ZalteTroHistory(table, record));
                }
                return items;
            }
            catch (Exception err) {
                // A failed load recovers the table and returns an empty list instead of throwing.
                logger.warn("Failed to load history.", err);
                recreateTable(table);
            }
            return new ArrayList<>();
        }
    }

    @Override
    public long getGroupId() { return record.groupId; }

    /**
     * getSequence and getHistoryId both return historyId, which is -1 for an entry whose insert
     * failed.
     */
    @Override
    public long getSequence() { return record.historyId; }

    @Override
    public String getName() { return record.comment; }

    @Override
    public boolean isRequired() { return record.userComment; }

    @Override
    public Temporal getKey() { return record.createDate; }

    @Override
    public long getHistoryId() { return record.historyId; }

    @Override
    public String toString() {
        return SequencedEntry.formatEntry(buildCalculation(), FractionParser.parse(record.resultValue));
    }
}
