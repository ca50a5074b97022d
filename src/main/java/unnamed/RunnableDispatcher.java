/*
 * Runs one of four one-shot actions picked by kind, on the target cast to match. Kind 0 cancels a
 * ScheduledFuture with interruption allowed, kind 1 passes an InMobi unified-id interface to the
 * service's b method, kind 2 collapses a Toolbar's action view, and any other kind calls ea.a on
 * the target.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

import com.inmobi.media.ea;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;

import java.util.concurrent.ScheduledFuture;

public final class RunnableDispatcher implements Runnable {
   public final int kind;
   public final Object target;

   public RunnableDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         ((ScheduledFuture)this.target).cancel(true);
         break;
      case 1:
         InMobiUnifiedIdService.b((InMobiUnifiedIdInterface)this.target);
         break;
      case 2:
         ((Toolbar)this.target).collapseActionView();
         break;
      default:
         ea.a((ea)this.target);
      }

   }
}
