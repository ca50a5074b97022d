/*
 * A continuation object for the suspending tryLock call of a VersionCoordinator, with fields that
 * hold the state across suspension.
 */
package unnamed;

@DebugMetadata(c = "androidx.datastore.core.SingleProcessCoordinator", f = "SingleProcessCoordinator.kt", l = {50}, m = "tryLock")
public final class TryLockContinuation2<T> extends ContinuationImpl2 {
    public LockHandle lock;
    public boolean locked;
    public int label;
    public Object result;
    public final VersionCoordinator coordinator;

    public TryLockContinuation2(VersionCoordinator versionCoordinator, ContinuationImpl2 continuation) {
        super(continuation);
        this.coordinator = versionCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before re-entering tryLock with this object, so tryLock can
        // tell a resumption from a new call.
        this.label |= Integer.MIN_VALUE;
        return this.coordinator.tryLock(null, this);
    }
}
