/*
 * When run, asks the controller's processor to start the work identified by workSpecId, passing
 * along the stored WorkerParameters.a value.
 */
package unnamed;

import androidx.work.WorkerParameters;

public class WorkerResultRunnable implements Runnable {
    public final WorkController workManagerImpl;
    public final String workSpecId;
    public final WorkerParameters.a resultCallback;

    public WorkerResultRunnable(WorkController workController, String id, WorkerParameters.a extras) {
        workManagerImpl = workController;
        workSpecId = id;
        resultCallback = extras;
    }

    @Override
    public final void run() {
        workManagerImpl.processor.startWork(workSpecId, resultCallback);
    }
}
