/*
 * Returns the source with a zero-capacity, drop-oldest buffer, fused into the source when it is a
 * FusibleFlow and otherwise wrapped in a ChannelFlowOperatorImpl.
 */
package unnamed;

public final class StateFlowUtilKt {

    public static final <T> Flow<T> bufferDropOldest(Flow<? extends T> source) {
        BufferOverflow overflow = BufferOverflow.DROP_OLDEST;
        if (source instanceof FusibleFlow) {
            return ((FusibleFlow) source).fuse(EmptyCoroutineContext.INSTANCE, 0, overflow);
        }
        return new ChannelFlowOperatorImpl<>(source, null, 0, overflow, 2, null);
    }
}
