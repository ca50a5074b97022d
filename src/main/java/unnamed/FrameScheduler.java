/*
 * A per-thread registry of frame listeners driven by the Choreographer. On each frame, every
 * non-null listener gets the frame time in milliseconds. Null slots are purged when needsCleanup
 * is set. The callback reposts itself while any listener remains, so frames stop once the list is
 * empty.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameScheduler {
    /**
     * One instance per thread, matching Choreographer.getInstance(), which returns the calling
     * thread's own choreographer.
     */
    public static final ThreadLocal<FrameScheduler> threadLocalInstance = new ThreadLocal();
    public final ArrayList<FrameListener> callbacks = new ArrayList();
    public boolean needsCleanup = false;
    public final FrameTick frameCallback = new FrameTick();

    public static FrameScheduler getInstance() {
        ThreadLocal<FrameScheduler> threadLocal = FrameScheduler.threadLocalInstance;
        // Creates the calling thread's instance lazily on first use.
        if (threadLocal.get() == null) {
            threadLocal.set(new FrameScheduler());
        }
        return threadLocal.get();
    }

    public final class FrameTick
    implements Choreographer.FrameCallback {
        @Override
        public final void doFrame(long frameTimeNanos) {
            // Frame time arrives in nanoseconds; listeners get milliseconds.
            long frameTimeMillis = frameTimeNanos / 1000000L;
            FrameScheduler frameScheduler = FrameScheduler.this;
            ArrayList<FrameListener> callbacks = frameScheduler.callbacks;
            // size() is read on every pass, so a listener appended during dispatch is called in
            // the same frame; the boolean from onFrame is ignored.
            for (int n = 0; n < callbacks.size(); ++n) {
                FrameListener frameListener = callbacks.get(n);
                if (frameListener != null) {
                    frameListener.onFrame(frameTimeMillis);
                }
            }
            if (frameScheduler.needsCleanup) {
                // Removes from back to front so indices not yet visited stay valid. Nulls are
                // skipped during dispatch, so entries can be nulled mid-frame without shifting the
                // list.
                for (int n = callbacks.size() - 1; n >= 0; --n) {
                    if (callbacks.get(n) != null) continue;
                    callbacks.remove(n);
                }
                frameScheduler.needsCleanup = false;
            }
            // Without a listener nothing reposts, and another post is needed to start frames
            // again.
            if (callbacks.size() > 0) {
                Choreographer.getInstance().postFrameCallback(frameScheduler.frameCallback);
            }
        }
    }

    public static interface FrameListener {
        public boolean onFrame(long frameTimeMillis);
    }
}
