package unnamed;

/**
 * A built component with the binding it came from.
 */
public class ServiceBinding {
    public final ModuleDescriptor descriptor;
    public final LayoutHost binder;

    public ServiceBinding(ModuleDescriptor descriptor, LayoutHost binder) {
        this.descriptor = descriptor;
        this.binder = binder;
    }
}
