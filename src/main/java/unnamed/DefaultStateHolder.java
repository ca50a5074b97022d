/*
 * Fixes the StateHolder's type to ViewState and always passes false to its constructor.
 */
package unnamed;

public final class DefaultStateHolder extends StateHolder<ViewState> {
   public DefaultStateHolder() {
      super(false);
   }
}
