/*
 * Runs a suspending function on the calling thread and blocks until it completes, returning its
 * result or rethrowing its failure. If the context has no element under RequestHandler.Key, an
 * event loop from EventLoopHolder is added to it; otherwise the thread's current loop is taken. A
 * ThreadUnparkFuture bound to this thread is started with the function. The thread then alternates
 * between processing the future's signal loop and parking, until the future leaves its incomplete
 * state.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class CoroutineBridge {
    public static final <T> T runBlocking(ContextChain context, Function2<? super Configurable, ? super Continuation2<? super T>, ? extends Object> function2) {
        ThreadUnparkFuture threadUnparkFuture;
        ContextChain eventLoopContext;
        BlockingEventLoop eventLoop;
        RequestHandler.Key key = RequestHandler.Key.KEY;
        RequestHandler element = context.get(key);
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        if (element == null) {
            eventLoop = EventLoopHolder.getEventLoop();
            eventLoopContext = CoroutineContexts.newContext(emptyContext, context.plus(eventLoop), true);
            DefaultDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
            if (eventLoopContext != defaultDispatcher && eventLoopContext.get(key) == null) {
                eventLoopContext = eventLoopContext.plus(defaultDispatcher);
            }
        } else {
            eventLoop = EventLoopHolder.current.get();
            eventLoopContext = CoroutineContexts.newContext(emptyContext, context, true);
            DefaultDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
            if (eventLoopContext != defaultDispatcher && eventLoopContext.get(key) == null) {
                eventLoopContext = eventLoopContext.plus(defaultDispatcher);
            }
        }
        threadUnparkFuture = new ThreadUnparkFuture<>(eventLoopContext, Thread.currentThread(), eventLoop);
        threadUnparkFuture.start(StartMode.DEFAULT, threadUnparkFuture, function2);
        BlockingEventLoop signal = threadUnparkFuture.signal;
        if (signal != null) {
            // The use count raised here is lowered in the finally block, so it stays balanced even
            // if processing throws.
            int flag = BlockingEventLoop.USE_COUNT_FLAG;
            signal.incrementUseCount(false);
        }
        try {
            while (true) {
                // With no signal loop the park time is Long.MAX_VALUE, so the thread waits until
                // it is unparked or interrupted.
                long parkNanos = signal != null ? signal.processNextEvent() : Long.MAX_VALUE;
                if (!(threadUnparkFuture.getState() instanceof IncompleteState)) {
                    break;
                }
                LockSupport.parkNanos(threadUnparkFuture, parkNanos);
                // Thread.interrupted clears the flag. The coroutine is cancelled rather than
                // abandoned, and the loop keeps waiting until the cancellation finishes it.
                if (Thread.interrupted()) {
                    threadUnparkFuture.cancelWithCause(new InterruptedException());
                }
            }
        } finally {
            if (signal != null) {
                int flag = BlockingEventLoop.USE_COUNT_FLAG;
                signal.decrementUseCount(false);
            }
        }
        // A FailedState is rethrown through sneakyThrow without wrapping; any other state is the
        // result cast to T.
        Object result = StateUtils.unbox(threadUnparkFuture.getState());
        FailedState failedState = result instanceof FailedState ? (FailedState) result : null;
        if (failedState != null) {
            throw sneakyThrow(failedState.cause);
        }
        return (T) result;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
