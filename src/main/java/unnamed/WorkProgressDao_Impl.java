/*
 * Creates the insert adapter and both delete statements for the WorkProgress table once per
 * instance, all against the given database.
 */
package unnamed;

public final class WorkProgressDao_Impl
implements WorkProgressDao {
    public final RoomDatabase database;
    public final WorkProgressInsertAdapter insertionAdapter;
    public final WorkProgressDeleteByIdQuery deleteByIdStatement;
    public final WorkProgressDeleteAllQuery deleteAllStatement;

    public WorkProgressDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new WorkProgressInsertAdapter(roomDatabase);
        this.deleteByIdStatement = new WorkProgressDeleteByIdQuery(roomDatabase);
        this.deleteAllStatement = new WorkProgressDeleteAllQuery(roomDatabase);
    }
}
