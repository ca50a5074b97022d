/*
 * Class initialization registers one EntryFactory-backed entry under a freshly created key in the
 * shared Registry.
 */
package unnamed;

public final class RegistryInitializer {
   public static volatile Value cachedValue;

   static {
      Registry registry = Registry.INSTANCE;
      RegistryKey key = EventTypeFormatter.createKey();
      EntryFactory factory = new EntryFactory();
      Registry.Entry entry = new Registry.Entry<>(factory);
      registry.entries.register(key, entry);
   }
}
