package unnamed;

/**
 * The runtime's provider of the registry its view models were made in.
 */
public interface RegistryComponent {
}
