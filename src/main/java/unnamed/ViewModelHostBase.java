package unnamed;

/**
 * Abstract base host for view model-based UI components.
 * This class extends HostBase to provide a foundation for hosting view models.
 */
public abstract class ViewModelHostBase<TViewModelManager extends RegistryComponent> extends HostBase {
    
    /**
     * Creates a new ViewModelHostBase with the given host context.
     * @param context the host context
     */
    public ViewModelHostBase(HostContext context) {
        // Passes the host context straight to HostBase; this class keeps no state of its own.
        super(context);
    }
}
