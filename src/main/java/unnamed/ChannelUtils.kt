/*
 * Offers two helpers for a producer coroutine. One suspends the producer until its close handler
 * fires and then runs a cleanup block. The other creates a channel, merges the scope's context
 * with an extra one and starts a ProducingCoroutine on it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.suspendCancellableCoroutine

object ChannelUtils {
    // Suspends until the producer is closed and runs the block afterwards, also on failure
    @JvmStatic
    suspend fun awaitClose2(producerScope: ProducerScope2<*>, block: Function0<Unit>) {
        // Throws IllegalStateException unless the caller's Job is the producer scope itself,
        // because the close handler is registered on that scope.
        check(coroutineContext[Job] === producerScope) {
            "awaitClose() can only be invoked from the producer context"
        }
        try {
            // Nothing in this lambda resumes the continuation, so the wait ends only through the
            // registered AwaitCloseHandler or through cancellation.
            suspendCancellableCoroutine<Unit> { cont ->
                val awaitCloseContinuation = AwaitCloseHandler(cont)
                producerScope.registerCloseHandler(awaitCloseContinuation)
            }
        } finally {
            // Runs whether the wait ended normally, by cancellation or with an exception.
            block.invoke()
        }
    }

    @JvmStatic
    fun <T> launchProducer(
        scope: CoroutineScope,
        context: CoroutineContext,
        capacity: Int, onBufferOverflow: BufferOverflow,
        block: suspend ProducerScope2<T>.() -> Unit): ProducingCoroutine<T> {
        val channel = ChannelFactory.create(capacity, 4, onBufferOverflow)
        val newContext = CoroutineUtilsKt2.mergeContexts(scope, context)
        val coroutine = ProducingCoroutine<T>(newContext, channel)
        // With CoroutineStart.ATOMIC the coroutine cannot be cancelled before it starts running
        // the block.
        coroutine.start(CoroutineStart.ATOMIC, coroutine, block)
        return coroutine
    }
}
