/*
 * Writes data in gzip form to a wrapped sink. The constructor writes the header into a buffer in
 * front of that sink. Each write folds the incoming bytes into a running CRC32 and passes them to
 * a compressing sink that deflates into the same buffer. close finishes the deflate stream and
 * appends the CRC and the uncompressed byte count. It then releases the Deflater and closes the
 * buffer, rethrowing the first failure.
 */
package unnamed;

import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class GzipSink implements Sink {

    public final BufferingSink bufferedSink;
    public final Deflater deflater;
    public final CompressingSink deflaterSink;
    public final CRC32 crc;
    public boolean closed;

    public GzipSink(Sink sink) {
        // getClass() here serves only as a null check, throwing NullPointerException for a null
        // sink.
        sink.getClass();
        BufferingSink buffer = new BufferingSink(sink);
        bufferedSink = buffer;
        // Level -1 is the default compression, and nowrap true yields raw deflate without a zlib
        // header or checksum, since gzip frames the data itself.
        Deflater deflater = new Deflater(-1, true);
        this.deflater = deflater;
        deflaterSink = new CompressingSink(buffer, deflater);
        CRC32 crc = new CRC32();
        this.crc = crc;
        // gzip header: magic number, deflate method, no flags, no time, extra flags, unknown OS
        Buffer2 buffer2 = buffer.buffer;
        // Together these writes make the fixed ten-byte header: 2 + 1 + 1 + 4 + 1 + 1.
        buffer2.writeShort(8075);
        buffer2.writeByte(8);
        buffer2.writeByte(0);
        buffer2.writeInt(0);
        buffer2.writeByte(0);
        buffer2.writeByte(0);
    }

    @Override
    public final void write(Buffer2 buffer2, long byteCount) {
        buffer2.getClass();
        if (byteCount < 0) {
            WhatsNewPreferenceHandler.throwIllegalArgument(TextUtil.join("byteCount < 0: ", byteCount));
            return;
        }
        if (byteCount != 0) {
            Segment segment = buffer2.head;
            segment.getClass();
            long remaining = byteCount;
            // The CRC reads the readable bytes of each segment in place before the same bytes are
            // handed to the compressor. For example, 100 bytes spread over segments holding 60 and
            // 80 are read as 60, then 40.
            while (remaining > 0) {
                int min = (int) Math.min(remaining, segment.limit - segment.pos);
                crc.update(segment.data, segment.pos, min);
                remaining -= min;
                segment = segment.next;
                segment.getClass();
            }
            deflaterSink.write(buffer2, byteCount);
        }
    }

    @Override
    public final void close() {
        Deflater deflater = this.deflater;
        BufferingSink sink = bufferedSink;
        if (closed) {
            return;
        }
        Throwable failure = null;
        try {
            CompressingSink compressingSink = deflaterSink;
            compressingSink.deflater.finish();
            compressingSink.deflateInto(false);
            // Only the low 32 bits of the CRC are written.
            int value = (int) crc.getValue();
            if (sink.closed) {
                throw new IllegalStateException("closed");
            }
            // gzip trailer: CRC32 and uncompressed size, little-endian
            Buffer2 buffer = sink.buffer;
            buffer.getClass();
            buffer.writeInt(Bytes.reverseBytes(value));
            sink.emitCompleteSegments();
            // The size is stored as an int, so it is the input length modulo 2^32, as the gzip
            // size field requires.
            int bytesRead = (int) deflater.getBytesRead();
            if (sink.closed) {
                throw new IllegalStateException("closed");
            }
            buffer.getClass();
            buffer.writeInt(Bytes.reverseBytes(bytesRead));
            sink.emitCompleteSegments();
        } catch (Throwable error) {
            failure = error;
        }
        // Each cleanup step runs even when an earlier one failed, and only the first failure is
        // kept.
        try {
            deflater.end();
        } catch (Throwable error) {
            if (failure == null) {
                failure = error;
            }
        }
        try {
            sink.close();
        } catch (Throwable error) {
            if (failure == null) {
                failure = error;
            }
        }
        // The sink is marked closed even after a failure, so a later close returns at once.
        closed = true;
        if (failure != null) {
            // sneakyThrow throws before returning, so the first failure leaves close unwrapped,
            // even if it is a checked exception.
            throw sneakyThrow(failure);
        }
    }

    @Override
    public final void flush() {
        deflaterSink.flush();
    }

    @Override
    public final Timeout timeout() {
        return bufferedSink.sink.timeout();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
