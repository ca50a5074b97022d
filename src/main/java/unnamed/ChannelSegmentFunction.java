/*
 * Holds one shared two-argument function that builds a channel segment from a long id and the
 * previous segment, for callers that need segment creation as a function value.
 */
package unnamed;

import java.util.Objects;

public final class ChannelSegmentFunction extends FunctionReference implements BinaryFunction {
    public static final ChannelSegmentFunction CREATE_SEGMENT = new ChannelSegmentFunction(2, ChannelSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    @Override
    public final Object invoke(Object p0, Object p1) {
        long id = ((Number) p0).longValue();
        ChannelSegment prev = (ChannelSegment) p1;
        ChannelSegment<Object> nullSegment = ChannelSegments.nullSegment;
        // The new segment takes its channel from the previous one, and requireNonNull throws
        // NullPointerException if that channel is null.
        return new ChannelSegment(id, prev, Objects.requireNonNull(prev.channel), 0);
    }

    public ChannelSegmentFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
