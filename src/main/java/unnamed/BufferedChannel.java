/*
 * Declares a channel that can both send and receive, along with a shared config that holds the
 * default buffer size.
 */
package unnamed;

public interface BufferedChannel<E> extends SendingChannel<E>, ReceivingChannel<E> {
    final class ChannelConfig {
        public static final int defaultBufferSize;
        public static final ChannelConfig INSTANCE = new ChannelConfig();

        static {
            // The system property is read once, at class load, with 64 as its default and 1 to
            // 2147483646 as its bounds.
            defaultBufferSize = (int) SystemProps.readLong("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
        }
    }

    ChannelConfig CONFIG = ChannelConfig.INSTANCE;
}
