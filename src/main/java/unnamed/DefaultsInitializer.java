package unnamed;

/**
 * Made once while the application registers its services; what its constructor did there did not
 * survive.
 */
public class DefaultsInitializer {
}
