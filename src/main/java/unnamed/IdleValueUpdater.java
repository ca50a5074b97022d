/*
 * Coalesces rapid value updates into one delivery. scheduleUpdate keeps only the newest value and,
 * on the first call since the last flush, registers the idle service's handler once and schedules
 * flushTask with a delay of 50. flushTask hands the stored value to the consumer and clears both
 * pendingValue and scheduled. Either the scheduler or onIdle can run the flush, and the scheduled
 * flag turns the later of the two into a no-op.
 */
package unnamed;

import java.util.function.Consumer;

public class IdleValueUpdater<TValue> implements Nameable {
    public final TaskScheduler idleHandler;
    public final IdleService idleService;
    public final RunnableTask flushTask;
    public TValue pendingValue;
    public boolean scheduled;

    public IdleValueUpdater(Resolver lifecycleSource, TaskScheduler componentName, final Consumer<TValue> consumer) {
        this.idleHandler = componentName;
        // This updater is passed to resolve; scheduleUpdate later casts the result to
        // IdleServiceManager.Handler.
        this.idleService = lifecycleSource.resolve(this);
        this.flushTask = new RunnableTask() {
            @Override
            public final void doWork() {
                if (IdleValueUpdater.this.scheduled) {
                    consumer.accept(IdleValueUpdater.this.pendingValue);
                    IdleValueUpdater.this.pendingValue = null;
                    IdleValueUpdater.this.scheduled = false;
                }
            }
        };
    }

    @Override
    public final boolean onIdle() {
        this.flushTask.doWork();
        return false;
    }

    public final void scheduleUpdate(TValue tvalue) {
        // A value given before the pending flush replaces the earlier one, which the consumer then
        // never sees.
        this.pendingValue = tvalue;
        if (!this.scheduled) {
            this.scheduled = true;
            IdleServiceManager.Handler handler = (IdleServiceManager.Handler) this.idleService;
            // started ensures the handler is added to the manager's message queue only on the
            // first scheduled update.
            if (!handler.started) {
                IdleServiceManager.LOG.debug(handler.service.getName(), "Starting idle service '%s'");
                handler.manager.messageQueue.addIdleHandler(handler);
                handler.started = true;
            }
            this.idleHandler.schedule(this.flushTask, 50);
        }
    }

    @Override
    public final String getName() {
        return "IdleValueUpdater";
    }
}
