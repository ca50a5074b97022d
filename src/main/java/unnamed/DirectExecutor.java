/*
 * Executor that runs each task on the calling thread before execute returns; INSTANCE is a shared
 * instance.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
  public static final DirectExecutor INSTANCE = new DirectExecutor();

  @Override
  public final void execute(@NonNull Runnable runnable) {
    runnable.run();
  }
}
