/*
 * Runnable that reports an async-execute timeout: it logs a failure with code 9, the result
 * constant b.k and reason EXECUTE_ASYNC_TIMEOUT, then passes that same result to the listener with
 * an empty list.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.internal.play_billing.zzjd;

public final class BillingTimeoutTask2 implements Runnable {

   public final BillingLogger logger;
   public final BillingResultListener listener;


   public BillingTimeoutTask2(BillingLogger logger, BillingResultListener listener) {
      this.logger = logger;
      this.listener = listener;
   }

   @Override
   public final void run() {
      zzjd reason = zzjd.EXECUTE_ASYNC_TIMEOUT;
      com.android.billingclient.api.a result = com.android.billingclient.api.b.k;
      // Logging comes first, so the failure is recorded before the listener runs.
      this.logger.logFailure(9, result, reason);
      zzbw emptyList = zzbw.zzk();
      this.listener.onResult(result, emptyList);
   }
}
