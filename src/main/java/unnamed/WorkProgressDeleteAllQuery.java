/*
 * A statement that removes every WorkProgress row; SharedStatement is built with the database, and
 * createQuery supplies the SQL.
 */
package unnamed;

public final class WorkProgressDeleteAllQuery
extends SharedStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM WorkProgress";
    }

    public WorkProgressDeleteAllQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
