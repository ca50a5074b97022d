/*
 * Event object carrying two arbitrary values, first and second, together with its source object.
 */
package unnamed;

import java.util.EventObject;

public class PairEvent extends EventObject {
    public final Object first;
    public final Object second;

    public PairEvent(Object source, String str, Object first, Object second) {
        super(source);
        this.source = source;
        this.first = first;
        this.second = second;
    }
}
