/*
 * Task whose doWork returns at once without doing anything.
 */
package unnamed;

public final class NoOpBackgroundTask extends RunnableTask {
   @Override
   public final void doWork() {
   }
}
