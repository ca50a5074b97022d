package unnamed;

/**
 * A view item that tells the observers in its registry when it is pressed.
 */
public interface LifecycleHost {
    ListenerList<CallbackObserver> getRegistry();
}
