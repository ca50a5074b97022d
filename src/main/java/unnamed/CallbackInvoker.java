/*
 * Adapts a one-argument callback: it casts the argument to ProductInfo, fails on null and passes
 * the value to the host's current action when one is set, always returning Unit.
 */
package unnamed;

public final class CallbackInvoker implements Function1 {
   public final ProductSelectionHost host;

   public CallbackInvoker(final ProductSelectionHost host) {
      this.host = host;
   }

   @Override
   public final Object invoke(Object o) {
      ProductInfo productInfo = (ProductInfo) o;
      productInfo.getClass();
      DelegatingAction action = host.action;
      if (action != null) {
         action.invoke(productInfo);
      }
      return Unit.INSTANCE;

   }
}
