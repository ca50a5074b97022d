package unnamed;

/**
 * Base of the modules that configure a container: keeps the application context and the stats
 * source it was made with; configure adds the module's registrations.
 */
public abstract class ApplicationModuleBase {
    public final StatsTimer initialization;
    public final StatsSource frameTick;

    public ApplicationModuleBase(StatsTimer initialization, StatsSource frameTick) {
        this.initialization = initialization;
        this.frameTick = frameTick;
    }

    public void configure(ManagedContainer builder) {
    }
}
