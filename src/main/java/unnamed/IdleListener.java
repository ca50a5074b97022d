/*
 * A callback whose accept ignores its value, so it works as a subscriber that does nothing.
 */
package unnamed;

public final class IdleListener implements ValueCallback<Object, Object> {
   @Override
   public final void accept(Object value) {
   }
}
