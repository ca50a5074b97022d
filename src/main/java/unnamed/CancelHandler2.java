/*
 * Adapts a cancel callback to a three-argument function: the first argument, cast to Throwable,
 * goes to the handler, and Unit is returned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelHandler2 implements Function3 {
   public final CancelCallback handler;

   public CancelHandler2(CancelCallback handler) {
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object cause, Object value, Object context) {
      Throwable throwable = (Throwable)cause;
      // The context argument must be a CoroutineContext or null, because otherwise this cast
      // throws ClassCastException.
      CoroutineContext coroutineContext = (CoroutineContext)context;
      AtomicIntegerFieldUpdater updater = CancellableTask.decisionUpdater;
      this.handler.invoke(throwable);
      return Unit.INSTANCE;
   }
}
