/*
 * One-argument function that requires a non-null Context argument, otherwise ignores it, and
 * returns a new ContextComponent around the stored context on each call.
 */
package unnamed;

import android.content.Context;

public final class ContextInvoker extends ArityFunction implements UnaryFunction {
   public final Context context;

   public ContextInvoker(Context context) {
      super(1);
      this.context = context;
   }

   @Override
   public final Object invoke(Object param) {
      ((Context) param).getClass();
      return new ContextComponent(this.context);
   }
}
