/*
 * Static helper that completes the given future exceptionally with a Retrofit HttpException, which
 * callers waiting on it then receive.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public final class FutureExceptions {
    public static void completeWithException(CompletableFuture future, HttpException httpException) {
        future.completeExceptionally(httpException);
    }
}
