package unnamed;

/**
 * Fires the owner's signal on every run. A null owner fails only when run, not when constructed.
 */
public final class DelegatingRunnable implements Runnable {
    public final SignalOwner owner;

    public DelegatingRunnable(SignalOwner owner) {
        super();
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.signal.fire();
    }
}
