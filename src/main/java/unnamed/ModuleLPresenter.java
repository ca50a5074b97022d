package unnamed;

/**
 * The registered implementation of ModuleL.
 */
public class ModuleLPresenter implements ModuleL {
}
