/*
 * Forwards writes, flushes and closes to an output-stream sink, running each call inside a socket
 * timeout so that a fired timeout turns into a timeout exception. `write` splits a large byte
 * count into passes of roughly 64 KiB taken from the front of the source buffer. Each pass enters
 * the timeout, writes, then checks `exit()` to decide whether to report a timeout. `close` and
 * `flush` use the same enter and exit wrapping around a single delegated call.
 */
package unnamed;

import java.io.IOException;

public final class AsyncTimeoutSink implements Sink {
    public final SocketTimeoutCloser timeout;
    public final OutputStreamSink sink;

    public AsyncTimeoutSink(SocketTimeoutCloser socketClosedTimeout, OutputStreamSink outputSink) {
        this.timeout = socketClosedTimeout;
        this.sink = outputSink;
    }

    @Override
    public final void write(Buffer2 source, long byteCount) throws IOException {
        // Rejects a byte count that is negative or larger than the bytes the source holds, before
        // any data is written.
        Bytes.checkOffsetAndCount(source.size, 0L, byteCount);
        long remainingCount = byteCount;
        while (true) {
            long toWrite = 0;
            if (remainingCount <= 0) {
                return;
            }
            // Collect segments until at least 64 KiB or the rest of the byte count is covered
            Segment currentSegment = source.head;
            while (true) {
                if (toWrite < 65536) {
                    toWrite += currentSegment.limit - currentSegment.pos;
                    // Once the running total reaches the remaining count, it is clamped so a pass
                    // never writes past the requested byte count.
                    if (toWrite < remainingCount) {
                        currentSegment = currentSegment.next;
                    } else {
                        toWrite = remainingCount;
                        break;
                    }
                } else {
                    break;
                }
            }
            OutputStreamSink outputSink = this.sink;
            SocketTimeoutCloser closedTimeout = this.timeout;
            closedTimeout.enter();
            try {
                try {
                    outputSink.write(source, toWrite);
                    Unit unit = Unit.INSTANCE;
                } catch (IOException e) {
                    // exit() returning true means the timeout fired during the call, so the I/O
                    // error is wrapped as a timeout exception with the original as its cause.
                    throw closedTimeout.exit() ? closedTimeout.toTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                closedTimeout.exit();
                throw e;
            }
            // A write that finished normally is still reported as a timeout if the timer fired
            // while it ran.
            if (closedTimeout.exit()) {
                throw closedTimeout.toTimeoutException(null);
            }
            remainingCount -= toWrite;
        }
    }

    @Override
    public final void close() throws IOException {
        OutputStreamSink outputSink = this.sink;
        SocketTimeoutCloser closedTimeout = this.timeout;
        closedTimeout.enter();
        try {
            try {
                outputSink.close();
                Unit unit = Unit.INSTANCE;
            } catch (IOException e) {
                throw closedTimeout.exit() ? closedTimeout.toTimeoutException(e) : e;
            }
        } catch (Throwable e) {
            closedTimeout.exit();
            throw e;
        }
        if (closedTimeout.exit()) {
            throw closedTimeout.toTimeoutException(null);
        }
    }

    @Override
    public final void flush() throws IOException {
        OutputStreamSink outputSink = this.sink;
        SocketTimeoutCloser closedTimeout = this.timeout;
        closedTimeout.enter();
        try {
            try {
                outputSink.flush();
                Unit unit = Unit.INSTANCE;
            } catch (IOException e) {
                throw closedTimeout.exit() ? closedTimeout.toTimeoutException(e) : e;
            }
        } catch (Throwable e) {
            closedTimeout.exit();
            throw e;
        }
        if (closedTimeout.exit()) {
            throw closedTimeout.toTimeoutException(null);
        }
    }

    @Override
    public final Timeout timeout() {
        // Returns the same closer that guards every call, so callers can change its deadlines.
        return this.timeout;
    }

    @Override
    public final String toString() {
        return "AsyncTimeout.sink(" + this.sink + ")";
    }
}
