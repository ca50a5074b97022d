/*
 * Looks up the notification channel registered under the Google Play services availability id;
 * getNotificationChannel returns null when no such channel exists.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class GmsAvailabilityChannelHelper {
   public static NotificationChannel findAvailabilityChannel(NotificationManager manager) {
      return manager.getNotificationChannel("com.google.android.gms.availability");
   }
}
