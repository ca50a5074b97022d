package unnamed;

/**
 * The application's view binder; it binds nothing of its own.
 */
public class ModulePPresenter implements ModuleP {
}
