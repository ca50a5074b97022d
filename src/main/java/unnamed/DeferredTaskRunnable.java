/*
 * One runnable that serves two deferred jobs, chosen by mode. Mode 0 passes the target, cast to
 * AppStartTrace, to AppStartTrace.b. Any other mode casts the target to a Context and calls
 * profileinstaller's c.b with an inline executor.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class DeferredTaskRunnable implements java.lang.Runnable {
   public final int mode;

   public final Object target;

   public DeferredTaskRunnable(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      Object target = this.target;
      // The target's type must match the mode, or the cast throws ClassCastException.
      switch(mode) {
      case 0:
         AppStartTrace.b((AppStartTrace)target);
         return;
      default:
         androidx.profileinstaller.c.b((Context)target, new InlineExecutor(), androidx.profileinstaller.c.a, false);
         return;
      }
   }
}
