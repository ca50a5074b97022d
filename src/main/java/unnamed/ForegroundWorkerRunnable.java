/*
 * Carries out a foreground request for one unit of work and reports the outcome through a
 * ResultFuture. Unless the future already holds a WorkResult.Failure, it looks up the work spec by
 * id, registers the work as foreground with the processor, and starts the foreground service with
 * an intent built from the ForegroundInfo. Any error is stored in the future instead of being
 * thrown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class ForegroundWorkerRunnable implements Runnable {
    public final ForegroundWorker owner;
    public final ResultFuture future;
    public final UUID workId;
    public final ForegroundInfo workRequest;
    public final Context context;

    public ForegroundWorkerRunnable(
            ForegroundWorker foregroundWorker,
            ResultFuture abstractFuture,
            UUID uuid,
            ForegroundInfo foregroundInfo,
            Context context
    ) {
        this.owner = foregroundWorker;
        this.future = abstractFuture;
        this.workId = uuid;
        this.workRequest = foregroundInfo;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            // A future already holding a failure skips the foreground start but is still completed
            // with null below.
            if (!(this.future.value instanceof WorkResult.Failure)) {
                String uuid = this.workId.toString();
                WorkSpec workSpec = ((WorkSpecDao) this.owner.workStore).getWorkSpec(uuid);
                if (workSpec != null && !workSpec.isFinished()) {
                    ForegroundProcessor foregroundProcessor = this.owner.foregroundProcessor;
                    ((WorkProcessor) foregroundProcessor).startForeground(uuid, this.workRequest);
                    Intent intent = ForegroundDispatcher.createStartForegroundIntent(this.context, uuid, this.workRequest);
                    this.context.startService(intent);
                } else {
                    // Work that is unknown or already finished can't be moved to the foreground;
                    // this exception is caught below and goes into the future.
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
            }
            this.future.set((Object) null);
        } catch (Throwable throwable) {
            this.future.setException(throwable);
        }
    }
}
