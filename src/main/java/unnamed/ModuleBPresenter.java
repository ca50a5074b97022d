package unnamed;

/**
 * The registered implementation of ModuleB.
 */
public class ModuleBPresenter implements ModuleB {
}
