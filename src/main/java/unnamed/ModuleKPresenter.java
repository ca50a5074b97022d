package unnamed;

/**
 * The registered implementation of ModuleK.
 */
public class ModuleKPresenter implements ModuleK {
}
