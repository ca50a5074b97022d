/*
 * Forwards each command to the current delegate's executor, looked up again on every call.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class MainExecutor implements Executor {
   @Override
   public final void execute(Runnable command) {
      ExecutorRegistry.getInstance().delegate.executor.execute(command);
   }
}
