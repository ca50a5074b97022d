/*
 * Holds the state of a suspended firstOrNull call: the resumed result, saved locals and the state
 * label. It resumes by calling firstOrNull again with itself.
 */
package unnamed;

@ContinuationMetadata(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = {179}, m = "firstOrNull", v = 1)
public final class FirstOrNullContinuation<T> extends ContinuationImpl2 {
    public ErrorHandler2 L$0;
    public FlowSource L$1;
    public Object result;
    public int stateLabel;

    public FirstOrNullContinuation(ContinuationImpl2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks the label as resumed, so firstOrNull reuses this continuation
        // instead of making a new one.
        this.stateLabel |= Integer.MIN_VALUE;
        return FlowReduceKt.firstOrNull(null, this);
    }
}
