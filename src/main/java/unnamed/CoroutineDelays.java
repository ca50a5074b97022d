/*
 * Suspends a coroutine for the given time. A zero or negative delay returns Unit at once;
 * otherwise a cancellable waiter is scheduled on the context's delay provider, or on the default
 * one when the dispatcher provides none.
 */
package unnamed;

public final class CoroutineDelays {
    public static final Object delay(long timeMillis, ContinuationFrame continuation) {
        if (timeMillis <= 0L) {
            return UnitValue.INSTANCE;
        } else {
            CancellableWaiterImpl cc = new CancellableWaiterImpl<>(ContinuationUtils.intercepted(continuation), 1);
            cc.initCancellability();
            // Long.MAX_VALUE schedules no resume, so the waiter stays suspended until it is
            // cancelled.
            if (timeMillis < Long.MAX_VALUE) {
                getDelayContext(cc.context).scheduleResume(timeMillis, cc);
            }

            Object result = cc.getResult();
            // The suspension marker is passed up while waiting; otherwise the call finishes with
            // Unit.
            if (result == CoroutineStatus.COROUTINE_SUSPENDED) {
                return result;
            } else {
                return UnitValue.INSTANCE;
            }
        }
    }

    public static final DelayProvider getDelayContext(ContextChain coroutineContext) {
        ContextChain.ContextElement interceptor = coroutineContext.get(DispatcherInterceptor.Key.KEY);
        DelayProvider delayProvider;
        if (interceptor instanceof DelayProvider) {
            delayProvider = (DelayProvider) interceptor;
        } else {
            delayProvider = null;
        }

        return delayProvider != null ? delayProvider : DefaultDelay.INSTANCE;
    }
}
