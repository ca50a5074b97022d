/*
 * Runs queued Runnables on the calling thread while the queue is unpaused or finished. Because
 * paused starts true, nothing runs until paused is cleared or finished is set.
 */
package unnamed;

import java.util.ArrayDeque;

public final class TaskQueue {
   public boolean paused = true;
   public boolean finished;
   public boolean isDraining;
   public final ArrayDeque queue = new ArrayDeque();

   public final void drain() {
      ArrayDeque pending = this.queue;
      // A task that calls drain again returns at once, and the outer loop then runs anything that
      // task queued.
      if (!this.isDraining) {
         try {
            this.isDraining = true;

            do {
               if (pending.isEmpty()) {
                  break;
               }

               // Tasks run only once finished or while not paused
               boolean isFinished = this.finished;
               boolean blocked = false;
               if (!isFinished) {
                  boolean isPaused = this.paused;
                  if (isPaused) {
                     blocked = true;
                  }
               }

               if (blocked) {
                  break;
               }

               Runnable runnable = (Runnable)pending.poll();
               if (runnable != null) {
                  runnable.run();
               }
            } while(true);
         } finally {
            // Reset in finally so a task that throws does not block later drains; the tasks still
            // queued wait for the next drain.
            this.isDraining = false;
         }
      }

   }
}
