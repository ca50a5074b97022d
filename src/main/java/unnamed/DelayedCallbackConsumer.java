/*
 * Defers each accepted value through the scheduler's queue. accept returns at once, and the
 * wrapped consumer gets the value later, when the queued task runs.
 */
package unnamed;

import java.util.function.Consumer;

public final class DelayedCallbackConsumer implements Consumer<Object> {
    public final TaskScheduler scheduler;
    public final Consumer<Object> consumer;

    public DelayedCallbackConsumer(TaskScheduler scheduler, Consumer<Object> consumer) {
        this.scheduler = scheduler;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object obj) {
        TimeSystem timeSystem = this.scheduler.queue;
        final class DelayedTask extends RunnableTask {
            @Override
            public final void doWork() {
                consumer.accept(obj);
            }
        }

        // Each call queues its own task with delay argument 10, so two accepts lead to two
        // separate consumer calls.
        timeSystem.schedule(new DelayedTask(), 10);
    }
}
