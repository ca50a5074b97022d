/*
 * Routes the failure of an asynchronous encoder step to the owning MediaEncoder as an encode
 * error, while success is ignored.
 */
package unnamed;

import android.media.MediaCodec;

public final class CodecFailureCallback implements ResultCallback2 {

    public final InputBufferCallback inputBufferCallback;

    public CodecFailureCallback(InputBufferCallback inputBufferCallback) {
        this.inputBufferCallback = inputBufferCallback;
    }

    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
    }

    public final void onFailure(Throwable th) {
        // Codec exceptions are reported with 1 and every other throwable with 0, each together
        // with its message.
        if (th instanceof MediaCodec.CodecException) {
            ((MediaEncoder) this.inputBufferCallback.owner).handleEncodeError(1, th.getMessage(), th);
        } else {
            ((MediaEncoder) this.inputBufferCallback.owner).handleEncodeError(0, th.getMessage(), th);
        }
    }
}
