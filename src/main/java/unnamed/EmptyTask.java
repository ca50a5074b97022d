/*
 * RunnableTask whose doWork returns at once without doing anything.
 */
package unnamed;

public final class EmptyTask extends RunnableTask {
    @Override
    public final void doWork() {
    }
}
