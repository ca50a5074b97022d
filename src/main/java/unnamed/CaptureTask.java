/*
 * A Runnable that defers one of two capture operations, storing a target and two arguments until
 * run is called. The kind chosen at construction decides how the three objects are cast and which
 * method receives them.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CaptureTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public CaptureTask(Object target, int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        // Kind 0 dispatches a photo-capture callback on the given executor. Any other kind
        // executes a capture request and completes the given completer, so the argument types must
        // match the kind.
        switch (kind) {
            case 0 -> {
                ((CaptureRequestProcessor) target).dispatchCallback((Executor) arg1, (PhotoCaptureCallback) arg2);
            }
            default -> {
                ((CameraRequestExecutor) target).execute((CaptureCallbacks.Completer) arg1, (CaptureRequestConfig) arg2);
            }
        }
    }
}
