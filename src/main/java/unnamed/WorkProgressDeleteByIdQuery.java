/*
 * A statement that deletes WorkProgress rows whose work_spec_id equals the single bound parameter,
 * at index 1.
 */
package unnamed;

public final class WorkProgressDeleteByIdQuery
extends SharedStatement {
    @Override
    public final String createQuery() {
        return "DELETE from WorkProgress where work_spec_id=?";
    }

    public WorkProgressDeleteByIdQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
