package unnamed;

/**
 * The view binder the screen factories are handed.
 */
public interface ModuleP {
}
