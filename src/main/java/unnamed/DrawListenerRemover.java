/*
 * Deferred task that detaches a draw listener from a window's decor view when it runs.
 */
package unnamed;

import android.view.Window;

public final class DrawListenerRemover implements Runnable {
    public final FrameDrawTracker.DrawListener listener;

    public final Window window;

    public DrawListenerRemover(FrameDrawTracker.DrawListener drawListener, Window window) {
        this.listener = drawListener;
        this.window = window;
    }

    @Override
    public final void run() {
        Window window = this.window;
        // Removing a listener from a ViewTreeObserver that is no longer alive throws
        // IllegalStateException, so a dead observer is left alone.
        if (window.getDecorView().getViewTreeObserver().isAlive()) {
            window.getDecorView().getViewTreeObserver().removeOnDrawListener(this.listener);
        }
    }
}
