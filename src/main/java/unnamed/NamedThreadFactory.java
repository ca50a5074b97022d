/*
 * Thread factory that gives every new thread the same fixed name and priority 10,
 * Thread.MAX_PRIORITY; the threads are returned without being started.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

   public final String namePrefix;


   public NamedThreadFactory(String name) {
      this.namePrefix = name;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      runnable = (Runnable)(new Thread(runnable, this.namePrefix));
      ((Thread)runnable).setPriority(10);
      return (Thread)runnable;
   }
}
