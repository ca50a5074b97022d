/*
 * Moves network availability onto the main thread: each onAvailable call posts a new
 * AvailabilityNotifier, built from the listener and 0, through a fresh main-looper Handler.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
   public final AvailabilityListener listener;

   public NetworkAvailabilityCallback(AvailabilityListener listener) {
      super();
      this.listener = listener;
   }

   @Override
   public final void onAvailable(Network network) {
      Handler mainHandler = new Handler(Looper.getMainLooper());
      mainHandler.post(new AvailabilityNotifier(this.listener, 0));
   }
}
