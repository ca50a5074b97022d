/*
 * Creates two shared statics once, at class load: a Handler on the main looper and a small
 * background thread pool.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutors {
   public static final Handler mainHandler;
   public static final ThreadPoolExecutor executor;

   static {
      mainHandler = new Handler(Looper.getMainLooper());
      BackgroundThreadFactory threadFactory = new BackgroundThreadFactory();
      NoOpRejectedExecutionHandler rejectedHandler = new NoOpRejectedExecutionHandler();
      LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(5);
      // The first task starts the core thread and later ones queue, up to five. Only a full queue
      // starts a second thread; beyond that, tasks go to rejectedHandler.
      ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 2, 30L, TimeUnit.SECONDS, queue, threadFactory, rejectedHandler);
      // Even the core thread exits after 30 idle seconds.
      pool.allowCoreThreadTimeOut(true);
      executor = pool;
   }
}
