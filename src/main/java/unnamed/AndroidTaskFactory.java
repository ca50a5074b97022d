/*
 * Runs task bodies on the AsyncTask thread pool and wraps fixed-size executors. startTask builds
 * an AsyncWorker and starts it at once. The worker runs the body on a pool thread and stores any
 * throwable as its error. onPostExecute then passes the worker to the callback on the main thread.
 * waitAndLog blocks until the body finishes and reports whatever failed.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AndroidTaskFactory
implements TaskFactory {
    public static final Logger4 logger = LogFactory.getLogger("AndroidTaskFactory", LogLevel.Info);
    public final Resolver delegate;

    public AndroidTaskFactory(Resolver resolver) {
        this.delegate = resolver;
    }

    @Override
    public final AsyncWorker startTask(TaskRunnable taskRunnable, Callback callback, String string) {
        AsyncWorker asyncWorker = new AsyncWorker(taskRunnable, callback, string);
        // THREAD_POOL_EXECUTOR lets several workers run in parallel, instead of queueing them one
        // after another on the serial executor that plain execute() uses.
        asyncWorker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        return asyncWorker;
    }

    @Override
    public final FixedThreadPool createThreadPool(int n) {
        return new FixedThreadPool(n);
    }

    public static class AsyncWorker
    extends AsyncTask<Void, Void, Void>
    implements BackgroundTask {
        /**
         * Written on the pool thread by doInBackground and read after completion by getError,
         * waitAndLog and the callback; it stays null when the body succeeds.
         */
        public Exception error;
        public final TaskRunnable runnable;
        public final Callback<BackgroundTask> callback;
        public final String taskName;

        public AsyncWorker(TaskRunnable taskRunnable, Callback<BackgroundTask> callback, String string) {
            this.runnable = taskRunnable;
            this.callback = callback;
            this.taskName = string;
        }

        @Override
        public final void waitAndLog() {
            try {
                try {
                    // get() blocks until doInBackground returns. InterruptedException or
                    // CancellationException from it falls through to the outer catch and is
                    // rethrown unchanged.
                    this.get();
                }
                catch (ExecutionException executionException) {
                    executionException.printStackTrace();
                    CrashReporter.report("Unexpected ExecutionException executing task.", executionException);
                    return;
                }
                // doInBackground catches every throwable itself, so a failed body shows up here as
                // a stored error rather than as an ExecutionException.
                Exception exception = this.error;
                if (exception == null) return;
                CrashReporter.report("Error executing task.", exception);
            }
            catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        @Override
        public final Void doInBackground(Void ... voidArray) {
            try {
                this.runnable.run();
            }
            catch (Exception exception) {
                this.error = exception;
                AndroidTaskFactory.logger.error("Error executing task", exception);
            }
            catch (Throwable throwable) {
                // A non-Exception throwable, such as an Error, is wrapped so error keeps a single
                // type.
                this.error = new Exception(throwable);
                AndroidTaskFactory.logger.error("Error executing task", this.error);
            }
            return null;
        }

        @Override
        public final Exception getError() {
            return this.error;
        }

        @Override
        public final String getName() {
            return this.taskName;
        }

        @Override
        public final void onPostExecute(Void result) {
            Callback<BackgroundTask> callback = this.callback;
            // A null callback is allowed; the worker then finishes without notifying anyone.
            if (callback == null) return;
            callback.onResult(this);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        // Rethrows any throwable, checked ones included, without wrapping it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static class FixedThreadPool
    implements WorkerPool {
        public final ExecutorService executor;

        public FixedThreadPool(int n) {
            // Executors.newFixedThreadPool throws IllegalArgumentException when n is zero or
            // negative.
            this.executor = Executors.newFixedThreadPool(n);
        }
    }
}
