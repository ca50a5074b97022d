/*
 * Adapts an OutputStream to the Sink contract. write moves byteCount bytes from the head of a
 * Buffer2 into the stream one segment at a time, checking the Timeout before each segment. flush
 * and close pass straight through to the stream. Any throwable, checked ones included, is rethrown
 * unchanged.
 */
package unnamed;

import java.io.OutputStream;

public final class OutputStreamSink implements Sink {
    public final OutputStream out;
    public final Timeout timeout;

    public OutputStreamSink(OutputStream p_out, Timeout p_timeout) {
        p_out.getClass();
        p_timeout.getClass();
        out = p_out;
        timeout = p_timeout;
    }

    @Override // unnamed.Sink
    public final void write(Buffer2 source, long byteCount) {
        try {
            source.getClass();
            Bytes.checkOffsetAndCount(source.size, 0L, byteCount);
            while (byteCount > 0) {
                timeout.throwIfReached();
                Segment segment = source.head;
                segment.getClass();
                // Copies no more than the head segment holds. For example, byteCount 10000 with
                // 8192 readable bytes writes 8192 bytes now and loops for the other 1808.
                int toCopy = (int) Math.min(byteCount, segment.limit - segment.pos);
                byte[] data = segment.data;
                int startPos = segment.pos;
                OutputStream localOut = out;
                localOut.write(data, startPos, toCopy);
                int endPos = segment.pos += toCopy;
                long copied = toCopy;
                byteCount -= copied;
                // The buffer size shrinks by exactly what was written, so it stays in step with
                // the segments.
                source.size -= copied;
                // A head segment that is fully read is unlinked and recycled, so the next pass
                // reads the following segment.
                if (endPos == segment.limit) {
                    source.head = segment.pop();
                    SegmentPool.recycle(segment);
                }
            }
        } catch (Throwable localThrow) {
            throw rethrow(localThrow);
        }
    }

    @Override // unnamed.Sink
    public final void close() {
        try {
            out.close();
        } catch (Throwable localThrow) {
            throw rethrow(localThrow);
        }
    }

    @Override // unnamed.Sink
    public final void flush() {
        try {
            out.flush();
        } catch (Throwable localThrow) {
            throw rethrow(localThrow);
        }
    }

    @Override // unnamed.Sink
    public final Timeout timeout() {
        return timeout;
    }

    @Override
    public final String toString() {
        OutputStream localOut = out;
        return "sink(" + localOut + ")";
    }

    /**
     * The cast to T is unchecked, so the original throwable escapes with no wrapping; the return
     * type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
