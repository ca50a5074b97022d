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
}
