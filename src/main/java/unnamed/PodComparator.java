/*
 * Orders pods for display: a pod listed in PodAdapter.SECTION_ORDER gets its list index minus
 * indexOffset as key, any other pod uses its own position, and the keys are compared as floats.
 */
package unnamed;

import com.zenrolio.photocalc.wolfram.Pod;

import java.util.Comparator;
import java.util.List;

public final class PodComparator<T> implements Comparator {
    public final int indexOffset;

    public PodComparator(int indexOffset) {
        this.indexOffset = indexOffset;
    }

    @Override
    public final int compare(Object first, Object second) {
        Pod firstPod = (Pod) first;
        List<String> order = PodAdapter.SECTION_ORDER;
        int firstIndex = order.indexOf(firstPod.podId);
        int offset = this.indexOffset;
        float firstKey;
        if (firstIndex >= 0) {
            // With offset 5, the pod at index 2 gets key -3, so it sorts before any unlisted pod
            // whose position is above -3.
            firstKey = (float) (firstIndex - offset);
        } else {
            firstKey = firstPod.position;
        }

        Pod secondPod = (Pod) second;
        int secondIndex = order.indexOf(secondPod.podId);
        float secondKey;
        if (secondIndex >= 0) {
            secondKey = (float) (secondIndex - offset);
        } else {
            secondKey = secondPod.position;
        }

        return ((Comparable) firstKey).compareTo(Float.valueOf(secondKey));
    }
}
