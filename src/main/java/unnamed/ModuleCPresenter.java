package unnamed;

/**
 * The registered implementation of ModuleC.
 */
public class ModuleCPresenter implements ModuleC {
}
