/*
 * Job node that cancels a waiting continuation once its job starts cancelling. A reusable
 * continuation can postpone that cancellation instead.
 */
package unnamed;

public final class CancellableChannelNode extends AbstractJobNode {
    public final CancellableContinuationCore<?> channel;

    public CancellableChannelNode(CancellableContinuationCore<?> continuation) {
        this.channel = continuation;
    }

    @Override
    public final boolean getOnCancelling() {
        return true;
    }

    @Override
    public final void handleException(Throwable th) {
        boolean postponed;
        SupportJob job = getJob();
        CancellableContinuationCore<?> target = this.channel;
        Throwable cause = target.getCancellationCause(job);
        // Only a reusable continuation may postpone. Its delegate is cast to
        // InterceptedContinuation so it can be asked.
        if (target.isReusable()) {
            Continuation2<?> delegate = target.delegate;
            delegate.getClass();
            postponed = ((InterceptedContinuation) delegate).postponeCancellation(cause);
        } else {
            postponed = false;
        }
        if (postponed) {
            return;
        }
        target.cancel(cause);
        // A reusable continuation stays attached after it is cancelled, while any other is
        // detached from its parent.
        if (target.isReusable()) {
            return;
        }
        target.detachChild();
    }
}
