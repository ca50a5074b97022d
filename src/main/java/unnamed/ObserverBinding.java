package unnamed;

public class ObserverBinding extends CaptureHandler
{
    public final LifecycleHost owner;
    
    /**
     * owner stays null unless screenHost is a LifecycleHost. The callback is registered with the
     * transition either way.
     */
    public ObserverBinding(final ScreenHost screenHost, final BindingCallback callback, final LayoutPhase config) {
        super(config);
        if (screenHost instanceof LifecycleHost) {
            this.owner = (LifecycleHost)screenHost;
        }
        else {
            this.owner = null;
        }
        screenHost.getTransition().register(new CallbackObserver(callback, 0));
    }
    
    /**
     * Registers with the owner's registry, so owner must not be null.
     */
    public ObserverBinding(final LifecycleHost owner, final BindingCallback callback, final LayoutPhase config) {
        super(config);
        this.owner = owner;
        owner.getRegistry().register(new CallbackObserver(callback, 0));
    }
}
