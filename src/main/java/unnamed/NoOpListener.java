package unnamed;

/**
 * Callback that ignores every value; accept does nothing.
 */
public final class NoOpListener implements ValueCallback<Object, Object> {
   @Override
   public final void accept(final Object arg) {
   }
}
