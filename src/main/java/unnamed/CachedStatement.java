package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands out one shared compiled statement while it is free. While the shared statement
 * is in use, each call to {@link #acquire()} compiles a new statement instead.
 */
public abstract class CachedStatement {
    public final RoomDatabase database;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile SqlStatement cachedStatement;


    public CachedStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createSql();

    public final SqlStatement acquire() {
        database.checkAccess();
        // compareAndSet lets exactly one caller claim the shared statement. Every other concurrent
        // caller falls through and gets a freshly compiled one.
        if (inUse.compareAndSet(false, true)) {
            // The shared statement is compiled lazily on its first claim and then reused across
            // later acquire and release cycles.
            if (cachedStatement == null) {
                String query = createSql();
                database.checkAccess();
                database.checkState();
                WritableDatabase writable = (WritableDatabase) database.openHelper.getWritableDatabase();
                cachedStatement = new SqlStatement(writable.delegate.compileStatement(query));
            }
            return cachedStatement;
        } else {
            String query = createSql();
            database.checkAccess();
            database.checkState();
            WritableDatabase writable = (WritableDatabase) database.openHelper.getWritableDatabase();
            return new SqlStatement(writable.delegate.compileStatement(query));
        }
    }

    /**
     * Marks the shared statement as free again if the given statement is the shared one.
     **/
    public final void release(SqlStatement statement) {
        // The match is by reference, so statements compiled for concurrent callers never clear the
        // flag. Only returning the shared one frees it.
        if (statement == cachedStatement) {
            inUse.set(false);
        }
    }

}
