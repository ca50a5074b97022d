package unnamed;

import java.util.Collections;
import java.util.List;

public class ListUtils {
    public static <T> List<T> singletonList(T element) {
        List list = Collections.singletonList(element);
        // Null check on the result. The returned list is immutable and holds exactly one element.
        list.getClass();
        return list;
    }

    /**
     * The element that many places before the end: 1 is the last, 3 the first of the last triple.
     */
    public static <T> T getFromEnd(List<T> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }
}
