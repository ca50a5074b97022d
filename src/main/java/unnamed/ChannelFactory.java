/*
 * Builds a channel from a capacity code and an overflow policy. The special codes -2 and -1, zero
 * and Integer.MAX_VALUE each map to a fixed shape, and any other capacity becomes a queue of that
 * size or an overflow-handling channel.
 */
package unnamed;

public final class ChannelFactory {
    // When the value 2 is set in defaultMask, onBufferOverflow falls back to SUSPEND
    public static QueueChannel createChannel(int capacity,
                                             int defaultMask,
                                             OverflowPolicy onBufferOverflow) {
        if ((defaultMask & 2) != 0) {
            onBufferOverflow = OverflowPolicy.SUSPEND;
        }
        // Code -2 uses the default buffer size from ChannelConfig when suspending, and otherwise a
        // one-slot overflow channel with the given policy.
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != Integer.MAX_VALUE) {
                        // E.g. capacity 10 with SUSPEND gives a plain 10-slot queue; with any
                        // other policy it gives a 10-slot overflow channel that applies that
                        // policy.
                        if (onBufferOverflow == OverflowPolicy.SUSPEND) {
                            return new QueueChannel<>(capacity, null);
                        } else {
                            int capacity2 = capacity;
                            return (QueueChannel)(new OverflowChannel<>(capacity2, onBufferOverflow, null));
                        }
                    } else {
                        // Integer.MAX_VALUE always gives an unbounded queue, whatever the policy.
                        return new QueueChannel<>(Integer.MAX_VALUE, null);
                    }
                } else {
                    // Zero capacity with SUSPEND is a zero-slot queue; any other policy gets a
                    // one-slot overflow channel instead.
                    return onBufferOverflow == OverflowPolicy.SUSPEND ? new QueueChannel<>(0, null) :
                            (QueueChannel)(new OverflowChannel<>(1, onBufferOverflow, null));
                }
            } else {
                // Code -1, the CONFLATED case in the error message, becomes a one-slot DROP_OLDEST
                // channel. Any other policy is reported as an argument error, and null is returned
                // if that call returns.
                if (onBufferOverflow == OverflowPolicy.SUSPEND) {
                    int capacity3 = 1;
                    OverflowPolicy onBufferOverflow2 = OverflowPolicy.DROP_OLDEST;
                    return new OverflowChannel<>(capacity3, onBufferOverflow2, null);
                } else {
                    ArgumentErrors.fail("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                    return null;
                }
            }
        } else {
            if (onBufferOverflow == OverflowPolicy.SUSPEND) {
                Object empty = QueueChannel.EMPTY;
                int defaultBufferSize = ChannelConfig.Defaults.defaultBufferSize;
                return new QueueChannel<>(defaultBufferSize, null);
            } else {
                return (QueueChannel)(new OverflowChannel<>(1, onBufferOverflow, null));
            }
        }
    }
}
