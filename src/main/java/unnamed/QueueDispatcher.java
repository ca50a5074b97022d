/*
 * Runs coroutine blocks through a TaskQueue that sits behind the main dispatcher. A block is
 * queued and drained at once only when the main dispatcher needs no redispatch for the context and
 * the queue is enabled and not paused. In every other case the block is posted to the main
 * dispatcher, wrapped in a TaskRunnable bound to the queue.
 */
package unnamed;

public final class QueueDispatcher extends CoroutineDispatcher {
    public final TaskQueue queue;

    public QueueDispatcher() {
        queue = new TaskQueue();
    }

    @Override // unnamed.CoroutineDispatcher
    public final void dispatch(ContextChain context, Runnable runnable) {
        context.getClass();
        runnable.getClass();
        TaskQueue localQueue = queue;
        localQueue.getClass();
        Logger2 dispatchers = Dispatchers.logger;
        CoroutineDispatcher mainDispatcher = MainDispatcherLoader.mainDispatcher.getMainDispatcher();
        if (!mainDispatcher.isDispatchNeeded(context) && !localQueue.paused && localQueue.enabled) {
            // When offer fails, the block is reported and dropped; it never runs.
            if (localQueue.queue.offer(runnable)) {
                localQueue.drain();
            } else {
                ErrorReporter.report("cannot enqueue any more runnables");
            }
        } else {
            mainDispatcher.dispatch(context, new TaskRunnable(0, localQueue, runnable));
        }
    }

    @Override // unnamed.CoroutineDispatcher
    public final boolean isDispatchNeeded(ContextChain context) {
        context.getClass();
        Logger2 dispatchers = Dispatchers.logger;
        CoroutineDispatcher mainDispatcher = MainDispatcherLoader.mainDispatcher.getMainDispatcher();
        // Any context that the main dispatcher would redispatch also needs dispatch here.
        if (!mainDispatcher.isDispatchNeeded(context)) {
            TaskQueue localQueue = queue;
            // Dispatch is needed only while the queue cannot run: paused and not yet finished.
            return localQueue.paused && !localQueue.finished;
        }
        return true;
    }
}
