/*
 * Loads resources by weight: load turns a category and priority into a number, loads anything
 * below 200 at once and queues the rest. Immediate loads run on the calling thread when no pool
 * exists, or on the pool, whose results wait in immediateTasks until runImmediateQueue delivers
 * them. Queued tasks sit in pendingTasks sorted so the smallest weight is last, and one background
 * thread removes from the end, loading lowest weights first and handing each result to
 * executor.runOnUi. The lock guards both lists and the runner handle.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Loads resources either on a thread pool or through a delayed queue ordered by priority.
 */
public class DelayedResourceLoader<TImage> {
    public static final Logger logger = LogFactory.getLogger("DelayedResourceLoader", LogLevel.Info);
    public final ActivityHost executor;
    public final TaskScheduler scheduler;
    public final LoaderSettings settings;
    public final RunnableTask idleCallback;
    /**
     * Kept sorted by descending weight so the next task to load is the last element; read and
     * written only under lock.
     */
    public final ArrayList<LoadTask<TImage>> pendingTasks;
    /**
     * Results of pool loads waiting for runImmediateQueue; touched only under lock.
     */
    public final ArrayList<RunnableTask> immediateTasks;
    public final Object lock;
    public final DelayedResourceLoader<TImage>.PriorityComparator comparator;
    /**
     * Non-null while the delayed loop thread runs; cleared under lock when the queue empties, so
     * the next queued load starts a new thread.
     */
    public volatile ThreadHandle runner;
    /**
     * Stays null when fewer than two threads are available, which sends immediate loads to the
     * calling thread.
     */
    public ThreadPool threadPool;

    /**
     * When false, load still checks category and priority, then loads synchronously and skips both
     * queues.
     */
    public boolean enabled;
    public boolean started;

    /**
     * Initializes a new instance of the {@link DelayedResourceLoader} class.
     *
     * @param executor               Receives the results of delayed loads.
     * @param settings               The settings for this instance.
     * @param idleCallback           Invoked when the delayed queue runs empty.
     * @param scheduler              Creates the thread pool and the delayed loading thread.
     */
    public DelayedResourceLoader(ActivityHost executor, LoaderSettings settings, RunnableTask idleCallback, TaskScheduler scheduler) {
        this.executor = executor;
        this.idleCallback = idleCallback;
        this.scheduler = scheduler;
        enabled = true;
        started = false;
        this.settings = settings;
        this.pendingTasks = new ArrayList<>();
        this.immediateTasks = new ArrayList<>();
        this.lock = new Object();
        this.comparator = new PriorityComparator();

        // The processor count is computed once and cached on the platform
        AppPlatform platform = AppPlatform.getInstance();
        // Zero means the count has not been detected yet.
        if (platform.processorCount == 0) {
            platform.processorCount = platform.detectProcessorCount();
        }
        // Capped at four: eight processors give a four-thread pool, while a single processor gives
        // no pool.
        int numberOfThreads = Math.min(platform.processorCount, 4);
        if (numberOfThreads > 1) {
            logger.info(Integer.valueOf(numberOfThreads), "Loading with %d threads.");
            threadPool = scheduler.createThreadPool(numberOfThreads);
        }
    }

    public final void load(ImageResource<TImage> rsrc, LoadCallback<TImage> callback, ResourceCategory category, LoadPriority priority) {
        // settings must be a DefaultHandler or this cast throws ClassCastException.
        DefaultHandler defaultHandler = (DefaultHandler) settings;
        defaultHandler.getClass();

        int weight;
        // Base weight by category ordinal: 10, 20, 100 or 200. An unknown ordinal is reported and
        // the load is dropped without calling the callback.
        switch (category.ordinal()) {
            case 0:
                weight = 10;
                break;
            case 1:
                weight = 20;
                break;
            case 2:
                weight = 100;
                break;
            case 3:
                weight = 200;
                break;
            default:
                ErrorLog.report("Unknown resource category");
                return;
        }

        // Priority ordinal 0 replaces the weight with 0, so such loads always run immediately; the
        // others add 1, 100, 1000 or 10000. Category 1 with priority 1 gives 21 and loads at once;
        // category 2 with priority 2 gives 200 and is queued.
        switch (priority.ordinal()) {
            case 0:
                weight = 0;
                break;
            case 1:
                weight += 1;
                break;
            case 2:
                weight += 100;
                break;
            case 3:
                weight += 1000;
                break;
            case 4:
                weight += 10000;
                break;
            default:
                ErrorLog.report("Unknown load priority");
                return;
        }

        if (!enabled) {
            callback.onLoaded(rsrc.load());
            return;
        }

        LoadTask<TImage> task = new LoadTask<>(rsrc, callback, weight);

        // right away
        if (task.priority < 200) {
            // With no pool the resource loads on the caller's thread and the callback fires before
            // load returns.
            if (threadPool == null) {
                callback.onLoaded(rsrc.load());
            } else {
                final class LoadRunnable extends RunnableTask {
                    @Override
                    public final void doWork() {
                        LoadTask<TImage> loadTask = task;
                        // The load runs on a pool thread, but the callback runs only when
                        // runImmediateQueue later executes this result.
                        LoadResultTask result = new LoadResultTask(loadTask, loadTask.resource.load());

                        synchronized (lock) {
                            immediateTasks.add(result);
                        }
                    }
                }
                ((ThreadPools.ExecutorPool) threadPool).executor.submit(new LoadRunnable());
            }
            return;
        }

        // delayed
        synchronized (lock) {
            // binarySearch returns -(insertion point) - 1 when no equal weight exists, so a result
            // of -3 becomes index 2; with equal weights any matching index is used, so ties keep
            // no fixed order.
            int insertionIndex = Collections.binarySearch(pendingTasks, task, comparator);
            if (insertionIndex < 0) {
                insertionIndex = -insertionIndex - 1;
            }
            // An index beyond the list end is reported and the task is appended instead of
            // inserted.
            if (insertionIndex > pendingTasks.size()) {
                logger.error("The insertionIndex was returned incorrectly for task. insertionIndex: %d, task priority: %d, queue size: %d", insertionIndex, task.priority, pendingTasks.size());
                AppPlatform.getInstance().getErrorReporter().report("ADDING TASKS TO QUEUE ERROR",
                        ExceptionFactory.createTrimmedThrowable(0, "The insertionIndex was returned incorrectly for task. insertionIndex: "
                                + insertionIndex + ", task priority: " + task.priority + ", queue size: " + pendingTasks.size()));
                pendingTasks.add(task);
            } else {
                pendingTasks.add(insertionIndex, task);
            }
        }
        // Called after the lock is released; it starts the drain thread if none is running.
        this.startDelayedLoading();
    }

    /**
     * Runs the tasks queued by the loads done on the thread pool.
     */
    public final void runImmediateQueue() {
        TaggedLogger writer = logger.writer;
        if (writer.isInfoEnabled) {
            writer.log("INFO", "Begin empty immediate queue");
        }
        ArrayList<RunnableTask> cbs;
        // Copies and clears under lock, then runs callbacks outside it, so pool threads can keep
        // adding results; those wait for the next call.
        synchronized (lock) {
            cbs = new ArrayList<>(immediateTasks);
            immediateTasks.clear();
        }
        for (RunnableTask cb : cbs) {
            cb.doWork();
        }
        logger.info(cbs.size(), "End empty immediate queue (%d items)");
    }

    public final void startDelayedLoading() {
        // Nothing is drained until started is true; tasks added before then stay queued.
        if (!started) {
            return;
        }
        synchronized (lock) {
            // Quick exit while a loop already runs; rechecked under lock below because another
            // thread may start one in between.
            if (runner != null) {
                return;
            }
        }
        final class DelayedLoop implements BackgroundWork {
            @Override
            public final void run() {
                while (true) {
                    LoadTask<TImage> nextTask;
                    synchronized (lock) {
                        // Clearing runner under the same lock that load uses for inserting means a
                        // task added after this point sees runner null and starts a new loop.
                        // idleCallback runs while the lock is held.
                        if (pendingTasks.size() == 0) {
                            runner = null;
                            RunnableTask cb = idleCallback;
                            if (cb != null) {
                                cb.doWork();
                            }
                            return;
                        }

                        // Removes the last element, which holds the lowest weight.
                        nextTask = pendingTasks.remove(pendingTasks.size() - 1);
                    }
                    // The load happens outside the lock so load calls can keep queuing; the
                    // callback runs through executor.runOnUi, not on this thread.
                    LoadResultTask task = new LoadResultTask(nextTask, nextTask.resource.load());
                    DelayedResourceLoader.this.executor.runOnUi(task);
                }
            }
        }

        synchronized (lock) {
            // Second check under lock so two callers cannot start two loops.
            if (runner == null) {
                runner = scheduler.startThread(new DelayedLoop(), null, "LoadResourcesDelayed");
            }
        }
    }


    /**
     * Hands a loaded resource to its task's callback.
     */
    public final class LoadResultTask extends RunnableTask {
        public final LoadTask<TImage> task;
        public final TImage image;

        public LoadResultTask(LoadTask<TImage> task, TImage image) {
            this.task = task;
            this.image = image;
        }

        @Override
        public final void doWork() {
            this.task.callback.onLoaded(this.image);
        }
    }

    /**
     * Sorts tasks by descending priority; the queue is consumed from its end.
     */
    public final class PriorityComparator implements Comparator<LoadTask<TImage>> {
        @Override
        public final int compare(LoadTask<TImage> item1, LoadTask<TImage> item2) {
            // Descending by weight: comparing 300 with 1200 gives 900, placing 1200 first. Weights
            // stay between 0 and 10200, so the subtraction cannot overflow.
            return item2.priority - item1.priority;
        }
    }

    /**
     * Receives a loaded resource.
     */
    public interface LoadCallback<TImage> {
        void onLoaded(TImage image);
    }

    /**
     * A loading task.
     */
    public static class LoadTask<TImage> {
        public final int priority;
        public final ImageResource<TImage> resource;
        public final LoadCallback<TImage> callback;

        public LoadTask(ImageResource<TImage> rsrc, LoadCallback<TImage> cb, int priority) {
            this.priority = priority;
            this.resource = rsrc;
            this.callback = cb;
        }
    }
}
