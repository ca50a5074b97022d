/*
 * Keeps the registry and, once at construction, wraps the EmptyCallbacks entry it looks up there
 * in an observable property.
 */
package unnamed;

public class ProviderHolder2 implements ServiceProviderContract {

   public final ComponentLookup container;

   public final ObservableProperty provider;


   public ProviderHolder2(ComponentLookup registry) {
      this.container = registry;
      this.provider = new ObservableProperty<>(registry.lookup(EmptyCallbacks.class));
   }
}
