/*
 * Declares batch and create; DEFAULT wraps a new plain Object in a ValueHolder and is built once
 * when the interface initializes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface MessageBatcher {
    public static final ValueHolder DEFAULT = createDefault();

    ArrayList batch(List list);
    ValueHolder create();
    static ValueHolder createDefault() {
        Object obj = new Object();
        ValueHolder holder = new ValueHolder(obj);
        return holder;
    }
}
