package unnamed;

/**
 * The application's configuration role (FractionApp).
 */
public interface ConfigurationModule {
}
