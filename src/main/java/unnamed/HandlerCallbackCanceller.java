/*
 * A Disposable whose cancel asks the owner's handler to remove the stored runnable, so a callback
 * still waiting there is dropped.
 */
package unnamed;

public final class HandlerCallbackCanceller implements Disposable {

    public final HandlerOwner owner;

    public final Runnable runnable;

    public HandlerCallbackCanceller(HandlerOwner handlerOwner, Runnable runnable) {
        this.owner = handlerOwner;
        this.runnable = runnable;
    }

    @Override
    public final void cancel() {
        Runnable runnable = this.runnable;
        this.owner.handler.removeCallbacks(runnable);
    }
}
