/*
 * Passes segment-cancellation registrations straight through to a wrapped cancellable
 * continuation.
 */
package unnamed;

public final class ChannelForwarder<E> implements SegmentWaiter {
    public final CancellableContinuationCore<ReceiveResult<? extends E>> channel;

    public ChannelForwarder(CancellableContinuationCore<? super ReceiveResult<? extends E>> continuation) {
        // The unchecked cast narrows the wildcard bound so that the field keeps one concrete type
        // argument.
        this.channel = (CancellableContinuationCore<ReceiveResult<? extends E>>) (CancellableContinuationCore) continuation;
    }

    @Override
    public final void invokeOnCancellation(ConcurrentSegment<?> concurrentSegment, int i) {
        this.channel.invokeOnCancellation(concurrentSegment, i);
    }
}
