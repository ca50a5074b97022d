/*
 * Data access for SystemIdInfo rows keyed by work_spec_id. Insert and delete each run in their own
 * transaction on the shared RoomDatabase, and the lookup returns the first matching row or null.
 * The delete statement is borrowed from DeleteAdapter and handed back in finally, and the query
 * statement and cursor are likewise released however the read ends.
 */
package unnamed;

import android.database.Cursor;

public final class SystemIdInfoDao implements SystemIdInfoContract {
    public final DeleteAdapter deleteAdapter;
    public final InsertAdapter insertAdapter;
    public final RoomDatabase database;

    public SystemIdInfoDao(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database);
        this.deleteAdapter = new DeleteAdapter(database);
    }

    public final void insert(final NameIndexKey systemIdInfo) {
        // Checks that the database is open before a transaction is started.
        database.assertOpen();
        database.beginTransaction();
        try {
            insertAdapter.insert(systemIdInfo);
            // Reached only if the insert did not throw; endTransaction in finally then commits,
            // otherwise the insert is rolled back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void deleteByWorkSpecId(String str) {
        database.assertOpen();
        // The statement is bound before the transaction begins, and released only after
        // endTransaction.
        SqlStatement statement = deleteAdapter.acquire();
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, str);
        }
        database.beginTransaction();
        try {
            statement.execute();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAdapter.release(statement);
        }
    }

    public final NameIndexKey findByWorkSpecId(String str) {
        final RoomStatement acquire = RoomStatement.acquire(1, "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?");
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindText(1, str);
        }
        database.assertOpen();
        NameIndexKey nameIndexKey = null;
        final Cursor query = database.query(acquire);
        try {
            // Column indexes are resolved by name once, before any row is read.
            final int columnIndexOf = MiscUtilKt.columnIndexOf(query, "work_spec_id");
            final int columnIndexOf2 = MiscUtilKt.columnIndexOf(query, "system_id");
            // Only the first row is read; when no row matches, null is returned.
            if (query.moveToFirst()) {
                nameIndexKey = new NameIndexKey(query.getString(columnIndexOf), query.getInt(columnIndexOf2));
            }
            return nameIndexKey;
        } finally {
            // The cursor is closed before its statement is released.
            query.close();
            acquire.release();
        }
    }
}
