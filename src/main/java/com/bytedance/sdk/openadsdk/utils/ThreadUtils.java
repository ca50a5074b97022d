/*
 * Static helpers that submit PriorityRunnable tasks to shared executors stored as static fields of
 * ThreadPools, or run work on the main thread. Each executor is created lazily on first use. The
 * computation, ad and aidl pools are built here with double-checked locking on ThreadPools.class,
 * while the others come from ThreadPools getters. Null tasks are dropped without error, and each
 * execute call checks the pool field again after initialization before submitting.
 */
package com.bytedance.sdk.openadsdk.utils;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.core.MainHandlerProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import threadpool.PoolExecutor;
import threadpool.PriorityRunnable;
import threadpool.RejectedPolicy;
import threadpool.ThreadPools;

public class ThreadUtils {
   /**
    * The outer null check skips locking once the pool exists, and the inner check stops two racing
    * callers from each building a pool.
    */
   public static ExecutorService getComputationPool() {
      if (ThreadPools.computationExecutor == null) {
         // Locking on ThreadPools.class means the ad and aidl pools, which use the same monitor,
         // are never being built at the same moment as this one.
         synchronized (ThreadPools.class) {
            if (ThreadPools.computationExecutor == null) {
               PoolExecutor.Builder builder = new PoolExecutor.Builder();
               builder.name = "computation";
               builder.corePoolSize = 3;
               builder.maximumPoolSize = 10;
               builder.keepAliveTime = 20L;
               builder.timeUnit = TimeUnit.SECONDS;
               builder.workQueue = new PriorityBlockingQueue<>();
               builder.rejectedHandler = new RejectedPolicy();
               ThreadPools.computationExecutor = builder.build();
               // Lets even the 3 core threads exit after 20 idle seconds, so an idle pool can
               // shrink to no threads.
               ThreadPools.computationExecutor.allowCoreThreadTimeOut(true);
            }
         }
      }
      return ThreadPools.computationExecutor;
   }

   /**
    * Lazily builds a pool of 2 to 5 threads with a FIFO LinkedBlockingQueue, then hands the task
    * to it.
    */
   public static void executeAdTask(PriorityRunnable task) {
      if (task == null) {
         return;
      }
      if (ThreadPools.adExecutor == null && ThreadPools.adExecutor == null) {
         synchronized (ThreadPools.class) {
            if (ThreadPools.adExecutor == null) {
               PoolExecutor.Builder builder = new PoolExecutor.Builder();
               builder.name = "ad";
               builder.corePoolSize = 2;
               builder.maximumPoolSize = 5;
               builder.keepAliveTime = 20L;
               builder.timeUnit = TimeUnit.SECONDS;
               builder.workQueue = new LinkedBlockingQueue<>();
               builder.rejectedHandler = new RejectedPolicy();
               ThreadPools.adExecutor = builder.build();
               ThreadPools.adExecutor.allowCoreThreadTimeOut(true);
            }
         }
      }
      if (ThreadPools.adExecutor != null) {
         ThreadPools.adExecutor.execute(task);
      }
   }

   /**
    * Lazily builds the aidl pool with 2 to 10 threads, a 30-second keep-alive and a priority
    * queue.
    */
   public static void executeAidlTask(PriorityRunnable task, int priority) {
      if (task == null) {
         return;
      }
      int ignored = ThreadPools.initValue;
      // The priority is set before submission, so it is already in place when the priority queue
      // orders the task.
      task.setPriority(priority);
      if (ThreadPools.aidlExecutor == null && ThreadPools.aidlExecutor == null) {
         synchronized (ThreadPools.class) {
            if (ThreadPools.aidlExecutor == null) {
               PoolExecutor.Builder builder = new PoolExecutor.Builder();
               builder.name = "aidl";
               builder.maximumPoolSize = 10;
               builder.corePoolSize = 2;
               builder.keepAliveTime = 30L;
               builder.timeUnit = TimeUnit.SECONDS;
               builder.workQueue = new PriorityBlockingQueue<>();
               builder.rejectedHandler = new RejectedPolicy();
               ThreadPools.aidlExecutor = builder.build();
               ThreadPools.aidlExecutor.allowCoreThreadTimeOut(true);
            }
         }
      }
      if (ThreadPools.aidlExecutor != null) {
         ThreadPools.aidlExecutor.execute(task);
      }
   }

   /**
    * On the main thread the runnable finishes before this returns. Any other thread only posts it
    * to the main handler, so it runs later.
    */
   public static void runOnMainThread(Runnable runnable) {
      if (runnable != null) {
         if (isMainThread()) {
            runnable.run();
         } else {
            MainHandlerProvider.getHandler().post(runnable);
         }

      }
   }

   public static ExecutorService getPriorityPool() {
      return ThreadPools.getPriorityExecutor(10);
   }

   /**
    * A null task still causes the background pool to be created, because the null check comes
    * after initialization.
    */
   public static void executeBackgroundTask(PriorityRunnable task) {
      if (ThreadPools.backgroundExecutor == null) {
         ThreadPools.getBackgroundExecutor();
      }
      if (task != null && ThreadPools.backgroundExecutor != null) {
         ThreadPools.backgroundExecutor.execute(task);
      }
   }

   /**
    * poolSize is passed only while the priority pool does not yet exist, so later calls cannot
    * resize it. Every task sent here gets priority 5, whatever it had before.
    */
   public static void executeLowPriorityTask(PriorityRunnable task, int poolSize) {
      if (task == null) {
         return;
      }
      if (ThreadPools.priorityExecutor == null) {
         ThreadPools.getPriorityExecutor(poolSize);
      }
      if (ThreadPools.priorityExecutor != null) {
         task.setPriority(5);
         ThreadPools.priorityExecutor.execute(task);
      }
   }

   public static ExecutorService getBackgroundPool() {
      return ThreadPools.getBackgroundExecutor();
   }

   public static void executeQueuedTask(PriorityRunnable task) {
      ThreadPools.executeQueued(task);
   }

   /**
    * Tasks go to the same serial executor as executeSerialTask, but here the caller's priority is
    * set first.
    */
   public static void executeWithPriority(PriorityRunnable task, int priority) {
      if (task == null) {
         return;
      }
      int ignored = ThreadPools.initValue;
      task.setPriority(priority);
      if (ThreadPools.serialExecutor == null) {
         ThreadPools.getSerialExecutor();
      }
      if (ThreadPools.serialExecutor != null) {
         ThreadPools.serialExecutor.execute(task);
      }
   }

   public static ExecutorService getSerialPool() {
      return ThreadPools.getSerialExecutor();
   }

   public static void executeSerialTask(PriorityRunnable task) {
      if (task == null) {
         return;
      }
      if (ThreadPools.serialExecutor == null) {
         ThreadPools.getSerialExecutor();
      }
      if (ThreadPools.serialExecutor != null) {
         ThreadPools.serialExecutor.execute(task);
      }
   }

   public static ScheduledExecutorService getScheduledPool() {
      return ThreadPools.getScheduledExecutor();
   }

   /**
    * Identifies the logging thread only by its name, "csj_log".
    */
   public static boolean isLogThread() {
      return "csj_log".equals(Thread.currentThread().getName());
   }

   /**
    * Looper.myLooper() is null on a thread without a looper, so such threads count as not main.
    */
   public static boolean isMainThread() {
      return Looper.getMainLooper() == Looper.myLooper();
   }
}
