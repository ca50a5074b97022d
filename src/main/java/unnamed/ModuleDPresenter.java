package unnamed;

/**
 * The registered implementation of ModuleD.
 */
public class ModuleDPresenter implements ModuleD {
}
