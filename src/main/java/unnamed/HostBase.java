package unnamed;

/**
 * A runtime host over the view-model registry of its host context: it registers what its view
 * models need in the registry's container.
 */
public abstract class HostBase {
    public final HostContext context;
    public final ManagedContainer container;

    public HostBase(HostContext context) {
        this.context = context;
        this.container = ((ManagedContainer.ContainerResolver) context.viewModels.container).owner();
    }
}
