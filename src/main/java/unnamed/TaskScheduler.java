package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

/**
 * Starts the background work of the screen's resource loader: a fixed pool for immediate loads and
 * a named thread for the delayed queue; also runs tasks on the main thread after a delay.
 */
public class TaskScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(RunnableTask task, long delayMillis) {
        this.handler.postDelayed(task, delayMillis);
    }

    public ThreadPool createThreadPool(int threads) {
        return new ThreadPools.ExecutorPool(Executors.newFixedThreadPool(threads));
    }

    /**
     * Runs the work on a new thread of the given name; onFinished, when given, runs on that thread
     * after the work.
     */
    public ThreadHandle startThread(final BackgroundWork work, final Runnable onFinished, String name) {
        WorkThread thread = new WorkThread(work, onFinished, name);
        thread.start();
        return thread;
    }

    public static final class WorkThread extends Thread implements ThreadHandle {
        public final BackgroundWork work;
        public final Runnable onFinished;

        public WorkThread(BackgroundWork work, Runnable onFinished, String name) {
            super(name);
            this.work = work;
            this.onFinished = onFinished;
        }

        @Override
        public void run() {
            this.work.run();
            if (this.onFinished != null) {
                this.onFinished.run();
            }
        }

        @Override
        public void await() throws InterruptedException {
            join();
        }
    }
}
