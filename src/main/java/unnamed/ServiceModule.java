package unnamed;

/**
 * Registers the screen's services in its container and gives the screen's component bindings; the
 * layout state chooses the default or the alternate layout.
 */
public interface ServiceModule {
    ModuleBindings createBindings(ToggleState options, ManagedContainer container);
}
