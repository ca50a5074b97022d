/*
 * Builds a notification channel with a fixed id, the given name and importance 4.
 */
package unnamed;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {

    public static NotificationChannel createChannel(String str) {
        return new NotificationChannel("com.google.android.gms.availability", str, 4);
    }
}
