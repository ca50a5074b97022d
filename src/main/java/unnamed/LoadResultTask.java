package unnamed;

/**
 * Hands a loaded resource to the callback of its load task.
 */
public class LoadResultTask extends RunnableTask {
    public final DelayedResourceLoader.LoadTask task;
    public final Object result;

    public LoadResultTask(DelayedResourceLoader.LoadTask task, Object result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void doWork() {
        this.task.callback.onLoaded(this.result);
    }
}
