package unnamed;

public class ObserverBinding extends CaptureHandler
{
    public final LifecycleHost owner;
    
    /**
     * owner stays null unless screenHost is a LifecycleHost. The callback is registered with the
     * host's listeners either way.
     */
    public ObserverBinding(final ScreenHost screenHost, final Binding callback, final LayoutPhase config) {
        super(config);
        if (screenHost instanceof LifecycleHost) {
            this.owner = (LifecycleHost)screenHost;
        }
        else {
            this.owner = null;
        }
        screenHost.getController().items.add(new CallbackObserver(callback));
    }
    
    /**
     * Registers with the owner's registry, so owner must not be null.
     */
    public ObserverBinding(final LifecycleHost owner, final Binding callback, final LayoutPhase config) {
        super(config);
        this.owner = owner;
        owner.getRegistry().items.add(new CallbackObserver(callback));
    }
}
