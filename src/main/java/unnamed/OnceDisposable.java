/*
 * Runs the onDispose hook at most once; a call made from inside the hook also returns early,
 * because started is set first.
 */
package unnamed;

public class OnceDisposable implements Disposable {
    public boolean started;
    public boolean disposed;

    public static void disposeIfNeeded(Object obj) {
        // Values that are not Disposable, null included, are ignored.
        if (obj instanceof Disposable) {
            ((Disposable) obj).dispose();
        }
    }

    @Override
    public final void dispose() {
        if (this.disposed || this.started) {
            return;
        }
        // If onDispose throws, started stays true and disposed stays false, so later calls still
        // return without retrying.
        this.started = true;
        onDispose();
        this.disposed = true;
    }

    public void onDispose() {
    }
}
