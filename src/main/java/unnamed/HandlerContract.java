package unnamed;

/**
 * The loader settings DefaultHandler gives.
 */
public interface HandlerContract extends LoaderSettings {
}
