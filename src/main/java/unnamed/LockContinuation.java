/*
 * Holds the suspended state of a coordinator's lock call: saved locals, the step label and the
 * last result. When resumed, it re-enters lock with itself as the frame.
 */
package unnamed;

@CoroutineDebugInfo(c = "androidx.datastore.core.MultiProcessCoordinator", f = "MultiProcessCoordinator.android.kt", l = {211, 47, 48}, m = "lock")
public final class LockContinuation<T> extends ContinuationImpl2 {
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object result;
   public int label;
   public final Coordinator this$0;

   public LockContinuation(Coordinator coordinator, ContinuationImpl2 completion) {
      super(completion);
      this.this$0 = coordinator;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit tells lock that it is being resumed through this frame rather than
      // called afresh.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.lock(null, this);
   }
}
