/*
 * Holds one WorkDatabase reference, fixed at construction, for code that needs to reach it.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public class WorkDatabaseHolder {
    public final WorkDatabase workDatabase;

    public WorkDatabaseHolder(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
