/*
 * Queries the worktag table through a Room database and holds an insert adapter for the same
 * table. getTagsByWorkSpecId returns each distinct tag for one work spec id.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;

public final class WorkTagDao implements WorkTagApi {
    public final RoomDatabase database;
    public final WorkTagInsertAdapter insertAdapter;

    public WorkTagDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new WorkTagInsertAdapter(roomDatabase);
    }

    public final ArrayList getTagsByWorkSpecId(String str) {
        RoomStatement statement = RoomStatement.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        // A null id binds SQL NULL, and because equality with NULL never matches, the query then
        // returns an empty list.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // The query runs only after assertNotInTransaction, so the call must come from outside a
        // transaction.
        this.database.assertNotInTransaction();
        Cursor cursor = this.database.query(statement);
        try {
            // Column 0 is the only selected column, tag; DISTINCT means duplicate tags appear
            // once.
            ArrayList arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            // Cursor and statement are released even when reading the rows throws.
            cursor.close();
            statement.release();
        }
    }
}
