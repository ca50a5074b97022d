/*
 * Supplies the cached SQL that deletes SystemIdInfo rows whose work_spec_id equals parameter 1.
 */
package unnamed;

public final class DeleteAdapter extends CachedStatement {

    public DeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createSql() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
