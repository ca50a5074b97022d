/*
 * Returns the channel unchanged when its descriptor is nullable, otherwise wraps it in
 * NullableFlowChannel.
 */
package unnamed;

public final class SingleWrappers {

    public static final <T> FlowChannel<T> wrapIfNeeded(FlowChannel<T> instance) {
        FlowChannelDescriptor descriptor = instance.getDescriptor();
        if (!descriptor.isNullable()) {
            return new NullableFlowChannel<>(instance);
        }
        return instance;
    }
}
