/*
 * Wraps an enum constant array in a new EnumEntryList for callers.
 */
package unnamed;

public final class EnumEntriesHelper {
   public static final EnumEntryList createEnumEntries(Enum[] entries) {
      return new EnumEntryList<>(entries);
   }
}
