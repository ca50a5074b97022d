/*
 * Binds a NameIndexKey into an insert into SystemIdInfo that replaces the existing row on a
 * constraint conflict.
 */
package unnamed;

public final class InsertAdapter extends EntityInsertAdapter {

    public InsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    public final void bind(final SqlStatement statement, Object entity) {
        NameIndexKey key = (NameIndexKey) entity;
        String workSpecId = key.workSpecId;
        // A null work_spec_id is bound as SQL NULL; parameter 2 is always bound from systemId.
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, workSpecId);
        }
        statement.bindLong(2, key.systemId);
    }
}
