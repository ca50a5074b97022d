/*
 * Queued task that throws away the bytes of an unwanted pushed stream and then cancels it. It
 * skips the given count from the source, sends a CANCEL reset for the stream id, and drops that id
 * from the connection's pending push requests.
 */
package unnamed;

import java.io.IOException;

public final class DiscardingSource extends QueueTask {
    public final StreamConnection connection;
    public final int streamId;
    public final Buffer2 source;
    public final int bytesToSkip;

    public DiscardingSource(String str, boolean z, StreamConnection connection, int i, Buffer2 source, int i2, boolean z2) {
        super(str, z);
        this.connection = connection;
        this.streamId = i;
        this.source = source;
        this.bytesToSkip = i2;
    }

    @Override
    public final long readAndCancel() {
        try {
            PushHandler pushHandler = this.connection.pushHandler;
            Buffer2 source = this.source;
            int i = this.bytesToSkip;
            // These getClass calls throw NullPointerException on a null handler or source before
            // any bytes are read.
            pushHandler.getClass();
            source.getClass();
            source.skip(i);
            this.connection.writer.resetStream(this.streamId, StreamErrorCode.CANCEL);
            synchronized (this.connection) {
                this.connection.currentPushRequests.remove(this.streamId);
            }
            return -1L;
        } catch (IOException unused) {
            return -1L;
        }
    }
}
