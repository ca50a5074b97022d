/*
 * Completes the future with the given result; if the future is already complete, complete() has no
 * effect and its false return is ignored here.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class FutureUtils {
    public static void completeFuture(CompletableFuture completableFuture, CompletionResult completionResult) {
        completableFuture.complete(completionResult);
    }
}
