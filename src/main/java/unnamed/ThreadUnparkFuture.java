/*
 * Wakes a stored thread when this coroutine completes. If completion runs on a different thread,
 * that stored thread is unparked; if it runs on the stored thread itself, nothing happens.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ThreadUnparkFuture<T> extends CoroutineBase<T> {
    public final Thread thread;
    public final LoopDispatcher signal;

    public ThreadUnparkFuture(ContextChain context, Thread thread, LoopDispatcher signal) {
        super(context, true, true);
        this.thread = thread;
        this.signal = signal;
    }

    @Override
    public final void onComplete(Object result) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.thread;
        if (!KeyMatcher.areEqual(currentThread, thread)) {
            LockSupport.unpark(thread);
        }
    }
}
