/*
 * Holds the suspended state of a flow catch operation and, when resumed, re-enters
 * FlowErrorHandling.catchImpl with itself and the result.
 */
package unnamed;

@SuspendDebugInfo(
   c = "kotlinx.coroutines.flow.FlowKt__ErrorsKt",
   f = "Errors.kt",
   l = 152,
   m = "catchImpl",
   v = 1
)
public final class CatchImplContinuation<T> extends BaseContinuation {
   public ValueRef savedRef;
   public Object result;
   public int label;

   public CatchImplContinuation(CoroutineContinuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption of the saved continuation.
        this.label |= Integer.MIN_VALUE;
        return FlowErrorHandling.catchImpl(null, null, this);
    }

}
