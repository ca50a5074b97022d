/*
 * Builds a set from varargs. No elements gives EmptySet.INSTANCE, one gives an immutable
 * singleton, and more give a LinkedHashSet that keeps first-seen order and drops duplicates, so
 * setOf(a, a) has size 1.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class SetFactory extends SetFactoryBase {
   public static <T> Set<T> setOf(T... elements) {
      Set<T> result;
      switch (elements.length) {
         case 0:
            result = EmptySet.INSTANCE;
            break;
         case 1:
            result = Collections.singleton(elements[0]);
            break;
         default:
            // Capacity is derived from the element count before any elements are added.
            LinkedHashSet<T> set = new LinkedHashSet<>(MapSizes.capacity(elements.length));
            for (int i = 0; i < elements.length; i++) {
               set.add(elements[i]);
            }
            result = set;
      }

      return result;
   }
}
