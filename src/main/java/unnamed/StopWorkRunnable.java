/*
 * Stops one work item: it checks under the processor lock whether the processor holds the item in
 * its enqueued map, then either stops it as foreground work or resets a RUNNING record to ENQUEUED
 * when the processor does not hold it and calls stopWork. The result is logged at debug level. The
 * database's c is called first, h only after these steps succeed, and f in every case.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public class StopWorkRunnable implements Runnable {
    public static final String TAG = Logger.tagWithPrefix("StopWorkRunnable");

    public final WorkManagerImpl workManager;
    public final String workSpecId;
    public final boolean isForeground;

    public StopWorkRunnable(WorkManagerImpl workManager, String workSpecId,
                            boolean isForeground) {
        this.workManager = workManager;
        this.workSpecId = workSpecId;
        this.isForeground = isForeground;
    }

    @Override
    public final void run() {
        WorkDatabase workDatabase = workManager.workDatabase;
        Processor processor = workManager.processor;
        WorkSpecDao workSpecDao = workDatabase.n();
        workDatabase.c();
        try {
            boolean isEnqueued;
            // The map is read under processor.lock so the check is consistent with other threads
            // changing the processor's state.
            synchronized (processor.lock) {
                isEnqueued = processor.enqueuedWorkMap.containsKey(workSpecId);
            }

            boolean stopped;
            if (isForeground) {
                stopped = workManager.processor.stopForeground(workSpecId);
            } else {
                // Only specs the processor does not hold and whose stored state is RUNNING are
                // reset to ENQUEUED; all others keep their state.
                if (!isEnqueued) {
                    if(((WorkSpecDaoImpl) workSpecDao).getState(workSpecId) == WorkState.RUNNING) {
                        ((WorkSpecDaoImpl) workSpecDao).setState(WorkState.ENQUEUED, workSpecId);
                    }
                }
                stopped = workManager.processor.stopWork(workSpecId);
            }
            Logger.get().debug(TAG,
                    "StopWorkRunnable for " + workSpecId + "; Processor.stopWork = " + stopped);

            workDatabase.h();

        } finally {
            // In finally, f runs even when an exception skips h.
            workDatabase.f();
        }
    }
}
