/*
 * Holds a fixed ContextChain, returns it as the configuration and prints it as a coroutine scope.
 */
package unnamed;

public final class ContextScope implements Configurable {
   public final ContextChain coroutineContext;

   @Override
   public final ContextChain getConfiguration() {
      return this.coroutineContext;
   }

   @Override
   public final String toString() {
      return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
   }

   public ContextScope(ContextChain coroutineContext) {
      this.coroutineContext = coroutineContext;
   }
}
