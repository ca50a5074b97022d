package unnamed;

import java.util.function.Consumer;

/**
 * Makes the updaters through which the screen's components receive their latest values.
 */
public class UpdaterFactory {
    public final Resolver idleServices;
    public final TaskScheduler scheduler;

    public UpdaterFactory(Resolver idleServices, TaskScheduler scheduler) {
        this.idleServices = idleServices;
        this.scheduler = scheduler;
    }

    public final <TValue> IdleValueUpdater<TValue> create(Consumer<TValue> consumer) {
        return new IdleValueUpdater<>(this.idleServices, this.scheduler, consumer);
    }
}
