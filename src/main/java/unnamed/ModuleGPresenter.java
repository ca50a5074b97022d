package unnamed;

/**
 * The registered implementation of ModuleG.
 */
public class ModuleGPresenter implements ModuleG {
}
