package unnamed;

/**
 * Callback that ignores every value; accept does nothing.
 * onBind does nothing. Use it where a ListenerEvent is required but no binding is wanted.
 */
public class NoOpListener implements ValueCallback<Object, Object>, ListenerEvent {
   @Override
   public final void accept(final Object arg) {
   }

	@Override
	public final void onBind(LayoutContext layout, LayoutHost host) {
	}
}
