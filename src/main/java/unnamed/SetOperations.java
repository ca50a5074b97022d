package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class SetOperations extends SetFactory {

    /**
     * Returns a new set holding the elements of the set followed by the elements
     * of the iterable, keeping their iteration order.
     */
    public static LinkedHashSet plus(Set set, Iterable elements) {
        Number elementCount;
        if (elements instanceof Collection) {
            elementCount = ((Collection) elements).size();
        } else {
            elementCount = null;
        }
        int expectedSize;
        if (elementCount != null) {
            expectedSize = set.size() + elementCount.intValue();
        } else {
            // The size of a plain Iterable is unknown, so capacity assumes double the set's size.
            // For example, 4 elements give 8.
            expectedSize = set.size() * 2;
        }
        final LinkedHashSet result = new LinkedHashSet<>(MapCapacity.capacityFor(expectedSize));
        result.addAll((Collection) set);
        // Duplicates keep their first position, which comes from the set.
        CollectionsHelper.addAll(elements, result);
        return result;
    }
}
