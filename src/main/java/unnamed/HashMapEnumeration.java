/*
 * Enumerates four new empty HashMaps. hasMoreElements is true while index is below 4, and each
 * nextElement advances index and returns a fresh map.
 */
package unnamed;

import java.util.Enumeration;
import java.util.HashMap;

public final class HashMapEnumeration implements Enumeration {
   public int index;

   @Override
   public final boolean hasMoreElements() {
      int current = this.index;
      TableEntry[] entries = EntryTable.entries;
      return current < 4;
   }

   @Override
   public final Object nextElement() {
      ++this.index;
      return new HashMap<>();
   }
}
