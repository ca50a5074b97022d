/*
 * Factory that ignores the request, throws if context is null, and otherwise returns null.
 */
package unnamed;

public final class NullResultProvider implements ItemFactory {
   @Override
   public final Result create(Request2 request, Context2 context) {
      context.getClass();
      return null;
   }
}
