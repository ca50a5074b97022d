/*
 * Singleton comparator that orders Comparables in descending order; its reversed form is the
 * natural-order singleton.
 */
package unnamed;

import java.util.Comparator;

public final class ReverseComparableComparator implements Comparator {
   public static final ReverseComparableComparator INSTANCE = new ReverseComparableComparator();

   @Override
   public final int compare(Object first, Object second) {
      Comparable a = (Comparable)first;
      Comparable b = (Comparable)second;
      // Example: compare(1, 2) returns a positive value, placing 2 before 1.
      return b.compareTo(a);
   }

   @Override
   public final Comparator<Comparable<Object>> reversed() {
      return (Comparator<Comparable<Object>>)(Comparator)NaturalOrderComparator.INSTANCE;
   }
}
