/*
 * Drains a LazySequence into a list sized by its count: a shared empty instance for none, a
 * singleton list for one, an ArrayList for two or more.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IterableUtils extends BaseUtils {
   public static <T> List<T> toList(LazySequence<? extends T> sequence) {
      Iterator<? extends T> iterator = sequence.iterator();
      if (!iterator.hasNext()) {
         return EmptyListHolder.INSTANCE;
      } else {
         T first = iterator.next();
         if (!iterator.hasNext()) {
            return ListUtils.singletonList(first);
         } else {
            ArrayList<T> list = new ArrayList<>();

            // The loop body is empty: the first element is added in the initializer and each
            // further one in the update step.
            for(list.add(first); iterator.hasNext(); list.add(iterator.next())) {
            }

            return list;
         }
      }
   }
}
