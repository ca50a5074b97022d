/*
 * Binds a tag and a work spec id into an INSERT OR IGNORE, so SQLite skips a row that would break
 * a table constraint instead of raising an error.
 */
package unnamed;

public final class WorkTagInsertAdapter extends EntityInsertAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public final void bind(SqlStatement statement, Object obj) {
        CaptorFactory captorFactory = (CaptorFactory) obj;
        String str = captorFactory.tag;
        // Null fields bind SQL NULL; parameter 1 is tag and parameter 2 is work_spec_id, matching
        // the column order in the query.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = captorFactory.workSpecId;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
    }

    public WorkTagInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
