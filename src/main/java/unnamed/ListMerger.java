/*
 * Two-argument function: it casts its inputs to a SerialContext and a List, collects the list with
 * the default config, and looks up a FlowChannel for the context. A found channel goes through
 * SingleWrappers.wrapIfNeeded; otherwise null is returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListMerger implements xi1 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SerialContext context = (SerialContext) obj;
        List comparator = (List) obj2;
        ArrayList source = SerializerCache.collect(DefaultConfigHolder.defaultConfig, comparator, true);
        FlowChannel result = SerializerCache.lookup(context, source, new ListSelector(comparator, 0));
        if (result != null) {
            return SingleWrappers.wrapIfNeeded(result);
        }
        return null;
    }
}
