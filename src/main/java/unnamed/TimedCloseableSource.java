/*
 * Closeable byte source that reads into a buffer and exposes its timeout.
 */
package unnamed;

import java.io.Closeable;

public interface TimedCloseableSource extends Closeable {
    long read(DataBuffer sink, long byteCount);

    Timeout timeout();
}
