/*
 * Interface for a store that can be fetched from a coroutine, asked whether it is ready, and reset
 * with a value.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface StateStore {
    Object fetch(ContinuationImpl continuationImpl2);

    boolean isReady();

    void reset(Object obj);
}
