/*
 * Wraps the cursor taken from a CalculatorSqliteHelper.CursorWrapper and reads the current row's
 * columns by name. Each getter finds the column index with getColumnIndexOrThrow, so an unknown
 * column throws IllegalArgumentException.
 */
package unnamed;

import android.database.Cursor;

/**
 * Reads the columns of the cursor's current row by name.
 */
public final class RowReader {
    public final Cursor cursor;

    public RowReader(CalculatorSqliteHelper.CursorWrapper wrapper) {
        this.cursor = wrapper.cursor;
    }

    /**
     * getColumnIndex returns -1 for an unknown column instead of throwing, so this test lets
     * callers check first.
     */
    public final boolean has(String column) {
        return cursor.getColumnIndex(column) >= 0;
    }

    public final boolean isNull(String column) {
        return cursor.isNull(cursor.getColumnIndexOrThrow(column));
    }

    public final int getInt(String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    public final long getLong(String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    public final String getString(String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
