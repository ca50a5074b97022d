/*
 * Loads one work spec from the database by id. If the spec exists and has constraints, it is
 * registered with the WorkTracker, and the updated tracked set is pushed to the tracker's
 * constraints tracker.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class StopWorkRunnable2 implements Runnable {
    public final WorkTracker processor;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public StopWorkRunnable2(WorkTracker processor, WorkDatabase workDatabase, String workSpecId) {
        this.processor = processor;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        SpecDao workSpecDao = this.workDatabase.n();
        String id = this.workSpecId;
        SpecEntry workSpec = ((SpecDaoImpl) workSpecDao).getSpec(id);
        if (workSpec != null && workSpec.hasConstraints()) {
            // The map, the tracked set and the constraints update all change under the tracker's
            // lock, so other code holding that lock sees them consistent.
            synchronized (this.processor.lock) {
                this.processor.workSpecsById.put(this.workSpecId, workSpec);
                this.processor.trackedWorkSpecs.add(workSpec);
                WorkTracker tracker = this.processor;
                tracker.constraintsTracker.update(tracker.trackedWorkSpecs);
            }
        }
    }
}
