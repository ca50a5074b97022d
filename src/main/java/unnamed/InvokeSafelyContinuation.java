/*
 * Continuation state for a suspending helper. On resume it stores the result, marks label and
 * re-enters ArrayUtils.invokeSafely with itself, passing null for the other arguments.
 */
package unnamed;

@DebugMetadata(c="kotlinx.coroutines.flow.FlowKt__EmittersKt", f="Emitters.kt", l={210}, m="invokeSafely$FlowKt__EmittersKt", v=1)
public final class InvokeSafelyContinuation<T>
extends ContinuationImpl2 {
    public Throwable exception;
    public Object result;
    public int label;

    public InvokeSafelyContinuation(ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the lower label bits; label 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return ArrayUtils.invokeSafely(null, null, null, this);
    }
}
