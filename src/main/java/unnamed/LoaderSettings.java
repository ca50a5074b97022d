package unnamed;

/**
 * The settings of a DelayedResourceLoader.
 */
public interface LoaderSettings {
}
