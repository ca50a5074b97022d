/*
 * Disposes the wrapped Disposable when a cancel arrives, whatever throwable is passed in.
 */
package unnamed;

public final class DisposeOnCancelHandler implements DisposableCallback {
    public final Disposable disposable;

    public DisposeOnCancelHandler(Disposable p_disposable) {
        disposable = p_disposable;
    }

    @Override // unnamed.DisposableCallback
    public final void onCancel(Throwable p_throwable) {
        Disposable handle2 = disposable;
        handle2.dispose();
    }

    @Override
    public final String toString() {
        Disposable handle2 = disposable;
        return "DisposeOnCancel[" + handle2 + "]";
    }
}
