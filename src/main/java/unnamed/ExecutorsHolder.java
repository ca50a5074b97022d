package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The executor that the main screen's background tasks run on.
 */
public final class ExecutorsHolder {
    public static final Executor EXECUTOR = Executors.newCachedThreadPool();
}
