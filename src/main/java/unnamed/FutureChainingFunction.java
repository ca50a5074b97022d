/*
 * Adapts a synchronous TransformFunction to a future-returning function by running it at once on
 * the calling thread and wrapping its result with FutureUtils.immediateFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureChainingFunction implements xh<Object, Object> {
   public final TransformFunction function;

   public FutureChainingFunction(TransformFunction function) {
      this.function = function;
   }

   @Override
   public final ListenableFuture<Object> apply(Object input) {
      return FutureUtils.immediateFuture(this.function.apply(input));
   }
}
