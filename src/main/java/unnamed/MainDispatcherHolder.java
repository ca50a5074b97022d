/*
 * Chooses, once when the class loads, the DelayProvider used for delays: the main dispatcher only
 * when the kotlinx.coroutines.main.delay system property is true and the main dispatcher is
 * present and supports delays, otherwise DefaultDelayExecutor.
 */
package unnamed;

public final class MainDispatcherHolder {

   public static final DelayProvider mainDispatcher;


   static {
      int propsMarker = SystemPropsHolder.value;
      String property = null;

      // A SecurityException leaves the property null, which selects the default executor.
      try {
         property = System.getProperty("kotlinx.coroutines.main.delay");
      } catch (SecurityException e) {
      }

      // The main dispatcher serves as delay only when the property enables it
      DelayProvider delay;
      // A missing property or any value other than true, ignoring case, picks the default
      // executor.
      if((property != null?!Boolean.parseBoolean(property):true)) {
         delay = DefaultDelayExecutor.INSTANCE;
      } else {
         Logger2 dispatcher = lu0.a;
         MainDispatcher main = sd2.a;
         if(!(main.getImmediate() instanceof MissingMainDispatcher) && main instanceof DelayProvider) {
            delay = (DelayProvider) main;
         } else {
            delay = DefaultDelayExecutor.INSTANCE;
         }
      }

      mainDispatcher = delay;
   }
}
