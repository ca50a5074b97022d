/*
 * Runnable that, when run, calls update(0L, false) on the UpdateController it was built with.
 */
package unnamed;

public final class DelayedUpdateRunnable implements Runnable {

   public final UpdateController target;

   public DelayedUpdateRunnable(UpdateController target) {
      this.target = target;
   }

   @Override
   public final void run() {
      boolean debug = UpdateController.DEBUG;
      this.target.update(0L, false);
   }
}
