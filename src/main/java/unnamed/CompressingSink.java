/*
 * Compresses bytes written to it with a Deflater and writes the output into a buffered downstream
 * sink. write hands each head segment of the source buffer to the Deflater, and deflateInto drains
 * compressed output straight into the downstream buffer's tail segment. flush drains with
 * SYNC_FLUSH and then flushes downstream. close finishes the stream, ends the Deflater and closes
 * the downstream sink, and the closed flag turns later closes into no-ops.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;
import java.util.zip.Deflater;

public final class CompressingSink implements Sink {
    public boolean closed;
    public final Deflater deflater;
    public final BufferedOutputSink sink;

    public CompressingSink(final Sink sink, final Deflater deflater) {
        // A plain Sink is wrapped in a BufferingSink so that deflateInto can write into its buffer
        // directly.
        this(new BufferingSink(Objects.requireNonNull(sink)), Objects.requireNonNull(deflater));
    }

    public CompressingSink(final BufferedOutputSink sink, final Deflater deflater) {
        Objects.requireNonNull(sink);
        Objects.requireNonNull(deflater);
        this.sink = sink;
        this.deflater = deflater;
    }

    /**
     * Loops until the Deflater produces nothing and needs input. If b is true it uses SYNC_FLUSH
     * so that all pending output comes out; otherwise it uses the default NO_FLUSH. Each
     * productive round grows the segment limit and the buffer size, then lets the sink emit
     * complete segments.
     */
    public final void deflateInto(final boolean b) {
        try {
            final BufferedOutputSink sink = this.sink;
            final Buffer2 buffer = sink.buffer();
            while (true) {
                // Asks for a tail segment with room for at least one byte, so 8192 - limit below
                // is positive.
                final Segment segment = buffer.writableSegment(1);
                final byte[] data = segment.data;
                final int limit = segment.limit;
                final Deflater deflater = this.deflater;
                int n;
                try {
                    // Segments hold 8192 bytes; mode 2 is Deflater.SYNC_FLUSH
                    if (b) {
                        n = deflater.deflate(data, limit, 8192 - limit, 2);
                    }
                    else {
                        n = deflater.deflate(data, limit, 8192 - limit);
                    }
                }
                catch (final NullPointerException ex) {
                    // Deflater methods throw NullPointerException after end has been called. That
                    // exception is rewrapped here as an IOException.
                    throw new IOException("Deflater already closed", ex);
                }
                if (n > 0) {
                    segment.limit += n;
                    buffer.size += n;
                    sink.emitCompleteSegments();
                    continue;
                }
                // Zero output with no input left ends the drain. Zero output while input remains
                // goes round the loop again.
                if (deflater.needsInput()) {
                    // If the tail segment received no bytes, it is unlinked and returned to the
                    // pool so that no empty segment stays in the buffer.
                    if (segment.pos == segment.limit) {
                        buffer.head = segment.pop();
                        SegmentPool.recycle(segment);
                    }
                    return;
                }
            }
        }
        catch (final Throwable t) {
            // sneakyThrow rethrows checked exceptions such as IOException without a throws clause
            // on this method.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void write(final Buffer2 buffer2, final long byteCount) {
        Objects.requireNonNull(buffer2);
        // Validates byteCount against the source buffer's size before any byte is consumed.
        Bytes.checkOffsetAndCount(buffer2.size, 0L, byteCount);
        long n = byteCount;
        while (n > 0L) {
            final Segment head = buffer2.head;
            Objects.requireNonNull(head);
            // Takes at most the readable bytes of the head segment. For example, 10000 bytes with
            // a full 8192-byte head take 8192 now and 1808 in the next round.
            final int n2 = (int)Math.min(n, head.limit - head.pos);
            this.deflater.setInput(head.data, head.pos, n2);
            // Drains right away, while head.data still holds the bytes just given to setInput and
            // before the segment can be recycled.
            this.deflateInto(false);
            buffer2.size -= n2;
            if ((head.pos += n2) == head.limit) {
                buffer2.head = head.pop();
                SegmentPool.recycle(head);
            }
            n -= n2;
        }
    }

    @Override
    public final void close() {
        try {
            if (this.closed) {
                return;
            }
            final Deflater deflater = this.deflater;
            // Release everything, then rethrow the first failure
            Throwable error;
            try {
                deflater.finish();
                this.deflateInto(false);
                error = null;
            }
            catch (final Throwable t) {
                error = t;
            }
            try {
                deflater.end();
            }
            catch (final Throwable t) {
                if (error == null) {
                    error = t;
                }
            }
            try {
                this.sink.close();
            }
            catch (final Throwable t) {
                if (error == null) {
                    error = t;
                }
            }
            // closed is set even when a step failed, so a second close does nothing and does not
            // rethrow.
            this.closed = true;
            if (error != null) {
                throw error;
            }
        }
        catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void flush() {
        // SYNC_FLUSH pushes all pending compressed bytes into the downstream buffer before the
        // sink itself flushes.
        this.deflateInto(true);
        this.sink.flush();
    }

    @Override
    public final Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public final String toString() {
        return "DeflaterSink(" + this.sink + ")";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
