/*
 * Holds the suspended state for RunOnce.runIfNeeded: saved locals, the resumed result and a state
 * word.
 */
package unnamed;

@DebugMetadata(c = "androidx.datastore.core.RunOnce", f = "DataStoreImpl.kt", l = {544, 497}, m = "runIfNeeded")
public final class RunIfNeededContinuation extends ContinuationImpl2 {
    public RunOnce L$0;
    public LockHandle L$1;
    public Object result;
    public final RunOnce owner;
    public int state;

    public RunIfNeededContinuation(RunOnce runOnce, ContinuationImpl2 continuationImpl) {
        super(continuationImpl);
        this.owner = runOnce;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state, then re-enters runIfNeeded with this same object.
        this.state |= Integer.MIN_VALUE;
        return this.owner.runIfNeeded(this);
    }
}
