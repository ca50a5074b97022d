/*
 * Sink that drops everything written to it: write skips byteCount bytes of the source, and flush
 * and close do nothing.
 */
package unnamed;

public final class DiscardingSink implements ByteSink {
    @Override
    public final IoTimeout timeout() {
        return IoTimeout.NONE;
    }

    @Override
    public final void write(DataBuffer source, long byteCount) {
        source.getClass();
        source.skip(byteCount);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void close() {
    }
}
