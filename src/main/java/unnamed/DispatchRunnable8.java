/*
 * Runs one of two static calls chosen at construction: type 0 calls R4.c(), and any other type
 * calls h2.a().
 */
package unnamed;

import com.inmobi.media.R4;
import com.inmobi.media.h2;

public final class DispatchRunnable8 implements Runnable {
   public final int type;

   public DispatchRunnable8(int type) {
      this.type = type;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0:
         R4.c();
         return;
      default:
         h2.a();
         return;
      }
   }
}
