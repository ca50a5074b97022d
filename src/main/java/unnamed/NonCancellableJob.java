/*
 * Provides a job that is permanently active and ignores cancellation: it reports active and not
 * cancelled, cancel does nothing, and every handler or child registration gets NoOpHandle.INSTANCE
 * back. The shared INSTANCE is keyed by CoroutineJob.JobKey.KEY.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends AbstractCoroutineElement implements CoroutineJob {
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(CoroutineJob.JobKey.KEY);

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final Disposable invokeOnCompletion(UnaryFunction<? super Throwable, UnitValue> handler) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final boolean start() {
        // There is nothing to start; the job already counts as active.
        return false;
    }

    @Override
    public final ChildLink attachChild(ChildCoroutine child) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
    }

    @Override
    public final Disposable invokeOnCompletionOptions(boolean firstFlag, boolean secondFlag, ListCallback listCallback) {
        return NoOpHandle.INSTANCE;
    }

    /**
     * The job is never cancelled, so there is no cause to report and the query fails.
     */
    @Override
    public final CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    public NonCancellableJob(ContextChain.ContextKey contextKey) {
        super(contextKey);
    }
}
