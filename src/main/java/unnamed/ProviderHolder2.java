package unnamed;

public class ProviderHolder2 implements RegistryComponent {

   public final Registry container;

   public final ObservableProperty provider;


   public ProviderHolder2(Registry registry) {
      this.container = registry;
      // The initial value is the EmptyCallbacks lookup made at construction.
      this.provider = new ObservableProperty<>(registry.lookup(EmptyCallbacks.class));
   }
}
