/*
 * Resolves a StatsSource, a StatsSink and a StatsTimer from the registry and builds a new
 * AboutInfo from them on every produce call.
 */
package unnamed;

public final class StatsFactory implements ResultProducer {

    @Override
    public final Object produce(Registry registry) {
        StatsSource source = registry.get(StatsSource.class);
        StatsSink sink = registry.get(StatsSink.class);
        StatsTimer timer = registry.get(StatsTimer.class);
        return new AboutInfo(source, sink, timer);
    }
}
