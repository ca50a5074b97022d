/*
 * Forwards each value to the downstream sink; any throwable from that emit is stored in the shared
 * reference, then rethrown unchanged.
 */
package unnamed

internal class CatchingFlowCollector<T>(
    private val downstream: ValueSink<T>,
    private val exceptionHandler: ValueRef<Throwable>
) : ValueSink<T> {
    override suspend fun emit(value: T) {
        try {
            this.downstream.emit(value)
        } catch (e: Throwable) {
            // Remember the downstream failure before rethrowing it
            this.exceptionHandler.value = e
            throw e
        }
    }
}
