/*
 * Returns a list's first element through its iterator; an empty list yields null, and so does a
 * list whose first element is null.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class FirstItemSelector extends ListSelector {
   @Override
   public final Object select(List items) {
      Iterator iterator = items.iterator();
      if (iterator.hasNext()) {
         return iterator.next();
      }
      return null;
   }
}
