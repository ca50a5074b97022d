package unnamed;

/**
 * onBind does nothing. Use it where a ListenerEvent is required but no binding is wanted.
 */
public class NoOpListener implements ListenerEvent {
	@Override
	public final void onBind(Layout2 layout, LayoutHost host) {
	}
}
