/*
 * Starts a coroutine from a function, a receiver and a completion. The coroutine is created,
 * intercepted and then resumed with Unit through cancellable dispatch.
 */
package unnamed;

import kotlinx.coroutines.DispatchException;

public final class CoroutineStarter {
    public static final void startCoroutine(FoldOperation function0, Continuation receiver, Continuation completion) {
        try {
            try {
                Continuation2 coroutine = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(function0, receiver, completion));
                int resultMarker = ResultCompanion.MARKER;
                DispatchedResumer.resumeCancellable(coroutine, Unit.INSTANCE);
                return;
            } catch (Throwable th) {
                // A DispatchException is unwrapped so that completion sees the underlying cause.
                // Completion is resumed with that failure, and the same throwable is then
                // rethrown.
                if (th instanceof DispatchException) {
                    th = ((DispatchException) th).getCause();
                }
                int resultMarker = ResultCompanion.MARKER;
                completion.resumeWith(ResultFactory.createFailure(th));
                throw th;
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown unchecked, so checked throwables pass through without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
