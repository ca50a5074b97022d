/*
 * Resolves a ServiceProvider from the registry and returns a new history repository built on it.
 */
package unnamed;

public final class ViewModelFactory implements ResultProducer {

    @Override
    public final Object produce(ComponentLookup registry) {
        ServiceProvider provider = registry.resolve(ServiceProvider.class);
        return new ZalteTroHistory.HistoryRepository(provider);
    }
}
