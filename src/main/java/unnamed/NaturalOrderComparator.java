/*
 * Compares two Comparable values by their own compareTo, through a shared singleton.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public final int compare(Object left, Object right) {
        Comparable a = (Comparable) left;
        Comparable b = (Comparable) right;

        // A null on either side throws NullPointerException before any comparison.
        a.getClass();
        b.getClass();

        return a.compareTo(b);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        // Returns the shared reverse comparator instead of wrapping this one.
        ReverseComparableComparator instance = ReverseComparableComparator.INSTANCE;
        return (Comparator<Comparable<Object>>) (Comparator) instance;
    }
}
