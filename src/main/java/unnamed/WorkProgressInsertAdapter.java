/*
 * Inserts a WorkProgress row or replaces any row it conflicts with. bind maps workSpecId to
 * parameter 1 and the converted progress to parameter 2, with SQLite's 1-based indexes.
 */
package unnamed;

public final class WorkProgressInsertAdapter
extends EntityInsertAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
    }

    @Override
    public final void bind(SqlStatement sqlStatement, Object object) {
        WorkProgress workProgress = (WorkProgress)object;
        String string = workProgress.workSpecId;
        // A null id is bound as SQL NULL rather than failing here.
        if (string == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, string);
        }
        byte[] byArray = androidx.work.Data.c(workProgress.progress);
        // A null result from the conversion is bound as NULL in column 2.
        if (byArray == null) {
            sqlStatement.bindNull(2);
            return;
        }
        sqlStatement.bindBlob(2, byArray);
    }

    public WorkProgressInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
