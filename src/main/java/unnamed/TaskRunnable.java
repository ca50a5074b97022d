/*
 * Runnable that does one of two jobs, chosen by kind. Kind 0 offers a runnable to a task queue and
 * drains the queue. Any other kind passes a job scheduler service and its job parameters to that
 * service's static helper.
 */
package unnamed;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                TaskQueue queue = (TaskQueue) first;
                Runnable runnable = (Runnable) second;
                // The getClass calls throw NullPointerException early if either argument is null.
                queue.getClass();
                runnable.getClass();
                // When offer refuses the runnable, the failure is reported rather than thrown, and
                // the queue is not drained.
                if(queue.queue.offer(runnable)) {
                    queue.drain();
                } else {
                    ErrorReporter.report("cannot enqueue any more runnables");
                }
                return;
            default:
                JobInfoSchedulerService.a((JobInfoSchedulerService) first, (JobParameters) second);
                return;
        }
    }
}
