/*
 * Job node that disposes its owner whenever it handles an exception, and reports itself as not
 * cancelable.
 */
package unnamed;

public final class DisposeOnErrorObserver extends AbstractJobNode {
    public final Disposable owner;

    public DisposeOnErrorObserver(Disposable owner) {
        this.owner = owner;
    }

    @Override
    public final void handleException(Throwable throwable) {
        owner.dispose();
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }
}
