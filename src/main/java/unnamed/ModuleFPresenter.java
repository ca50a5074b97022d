package unnamed;

/**
 * The registered implementation of ModuleF.
 */
public class ModuleFPresenter implements ModuleF {
}
