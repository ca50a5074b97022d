/*
 * Passes each value downstream until the predicate first fails, then throws AbortFlowException
 * owned by this collector, so the failing value is never emitted.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class TakeWhileCollector<T>(
    private val predicate: suspend (T) -> Boolean,
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (!predicate(value)) throw AbortFlowException(this)
        return downstream.emit(value)
    }
}
