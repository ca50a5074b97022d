/*
 * Turns a possibly nested listener tree into a flat list of adapted leaves, in depth-first order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ExpressionFlattener {
    // Collects the leaf listeners into out, unwrapping composites recursively.
    public static void flatten(BaseListener listener, ArrayList out) {
        if (listener instanceof CompositeListener) {
            Iterator it = ((CompositeListener) listener).listeners.iterator();
            while (it.hasNext()) {
                flatten((BaseListener) it.next(), out);
            }
        } else if (listener instanceof AdaptedListener) {
            // An already adapted listener contributes its wrapped object instead of a new adapter;
            // out is only appended to and never cleared.
            out.add(((AdaptedListener) listener).adapted);
        } else {
            out.add(new ListenerAdapter(listener));
        }
    }
}
