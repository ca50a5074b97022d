/*
 * Runs a suspending block under a time limit in milliseconds. A limit of zero or less fails at
 * once. Otherwise a TimeoutCoroutine is scheduled on the context's Delay and cancels the block
 * when the limit elapses.
 */
package unnamed;

import kotlinx.coroutines.TimeoutCancellationException;

public final class TimeoutKt {
   public static final Object withTimeout(long timeout, TimeoutCaller$Block block, TimeoutCaller continuation) {
      Duration.Companion companion = Duration.Companion;
      int isPositive;
      if (timeout > 0L) {
         isPositive = 1;
      } else {
         isPositive = 0;
      }

      long timeMillis;
      if (isPositive == 1) {
         // Rounds the duration up to whole milliseconds
         timeMillis = Duration.d(Duration.i(timeout, DurationKt.g(999999L, DurationUnit.NANOSECONDS)));
      } else {
         if (isPositive != 0) {
            ErrorHandler.noWhenBranchMatched();
            return null;
         }

         timeMillis = 0L;
      }

      if (timeMillis <= 0L) {
         throw new TimeoutCancellationException("Timed out immediately");
      }

      TimeoutCoroutine coroutine = new TimeoutCoroutine<>(timeMillis, continuation);
      DisposableHandle handle = DelayKt.getDelay(coroutine.uCont.getContext()).invokeOnTimeout(coroutine.time, coroutine, coroutine.context);
      // Disposes the scheduled timeout when the coroutine completes, so a finished block leaves no
      // pending timer.
      CompletionHandlers.invokeOnCompletion(coroutine, true, new DisposeOnCompletion(handle));
      // Starts the block on the current thread and returns either its value or the suspension
      // marker unchanged.
      Object result = UndispatchedLauncher.startUndispatched(coroutine, false, coroutine, block);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      return result;
   }
}
