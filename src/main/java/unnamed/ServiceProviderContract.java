package unnamed;

/**
 * The runtime provider under its contract name; the same instance as RegistryComponent.
 */
public interface ServiceProviderContract extends RegistryComponent {
}
