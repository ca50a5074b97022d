/*
 * Executor that runs each task by posting it to one Android Handler, so tasks run in posting order
 * on that handler's looper thread.
 */
package unnamed;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {

	public final Handler handler;

	public HandlerExecutor(Handler handler) {
		this.handler = handler;
	}

	@Override
	public final void execute(Runnable runnable) {
		Objects.requireNonNull(runnable);
		Handler handler = this.handler;
		// post returns false once the looper is quitting; throwing RejectedExecutionException
		// rather than dropping the task follows the Executor contract.
		if (!handler.post(runnable)) {
			throw new RejectedExecutionException(handler + " is shutting down");
		}
	}
}
