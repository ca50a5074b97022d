/*
 * Supplies an executor and a handler, both chosen by subclasses.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public abstract class ExecutorHandlerProvider {

    public abstract Executor getExecutor();

    public abstract Handler getHandler();
}
