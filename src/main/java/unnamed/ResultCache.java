/*
 * A thread-safe map from a list of KTypeWrapper keys to a holder of a FlowChannel.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ResultCache<T> {
    public final ConcurrentHashMap<List<KTypeWrapper>, ValueHolder<FlowChannel<T>>> cache = new ConcurrentHashMap<>();
}
