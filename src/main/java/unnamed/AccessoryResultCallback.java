/*
 * Casts each accepted result to ClickSource and discards it; any other non-null type throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

public final class AccessoryResultCallback implements Consumer {
   @Override
   public final void accept(Object result) {
      ClickSource source = (ClickSource)result;
   }
}
