package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

// Throws the exception only after suspending and resuming from a task on the default dispatcher.
suspend fun suspendAndThrow(exception: Exception) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            // Intercepting resumes through the continuation's own dispatcher.
            continuation.intercepted().resumeWithException(exception)
        })
        // Tells the caller this coroutine has suspended.
        COROUTINE_SUSPENDED
    }
}
