/*
 * Binds to a service with flag 1, Context.BIND_AUTO_CREATE, delivering connection callbacks on the
 * given executor and returning bindService's result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.ExecutorService;

public final class ServiceBinder {
   public static boolean bindService(Context context, Intent intent, ExecutorService executor, ServiceConnection connection) {
      return context.bindService(intent, 1, executor, connection);
   }
}
