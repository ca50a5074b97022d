/*
 * Sends an uncaught coroutine exception to the handler in the coroutine context, or to
 * FallbackExceptionHandler when there is none. If the handler itself throws, that failure is
 * reported in place of the original, which is kept as a suppressed exception.
 */
package unnamed;

import kotlinx.coroutines.DispatchException;

public final class CoroutineErrors {
    public static final void handleCoroutineException(Throwable throwable, ContextChain coroutineContext) {
        // A DispatchException is swapped for its a value; any other throwable is reported as it
        // is.
        Throwable dispatchException = throwable instanceof DispatchException ? ((DispatchException) throwable).a : throwable;
        try {
            ExceptionHandlerElement handler = coroutineContext.get(ExceptionHandlerElement.Key.KEY);
            if (handler != null) {
                handler.handleException(dispatchException);
                return;
            }
        } catch (Throwable handlerError) {
            // A handler that simply rethrows the same object is not wrapped, since that would
            // attach the exception to itself as suppressed.
            if (dispatchException != handlerError) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                SuppressedErrorHelper.addSuppressed(runtimeException, dispatchException);
                dispatchException = runtimeException;
            }
            FallbackExceptionHandler.handle(dispatchException, coroutineContext);
            return;
        }
        FallbackExceptionHandler.handle(dispatchException, coroutineContext);
    }
}
