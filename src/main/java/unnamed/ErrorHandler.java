package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throws for a branch the code treats as impossible.
 */
public final class ErrorHandler {
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
