/*
 * Reports whether the app may post notifications. It keeps the context and its notification
 * service from construction. On API 24 and later it asks NotificationManager directly through a
 * nested helper; on older releases it checks the notification app op for the app's own uid and
 * package.
 */
package unnamed;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;

public final class NotificationHelper {
    public static final Object LOCK = null;
    public static final Object SIDE_CHANNEL_LOCK = null;
    public final Context context;
    public final NotificationManager notificationManager;

    static {
        new HashSet<>();
    }

    public NotificationHelper(Context context) {
        this.context = context;
        // The manager is looked up once here and reused by every later check.
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }

    public static NotificationHelper create(Context context) {
        return new NotificationHelper(context);
    }

    public final boolean areNotificationsEnabled() {
        if (Build.VERSION.SDK_INT >= 24) {
            return Api24Helper.areNotificationsEnabled(this.notificationManager);
        }
        Context context = this.context;
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
        ApplicationInfo appInfo = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            // Queries the hidden OP_POST_NOTIFICATION app op through reflection on older platforms.
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            // The signature looked up is checkOpNoThrow(int, int, String), taking the op code, the
            // uid and the package name.
            Class<?>[] paramTypes = new Class<?>[3];
            paramTypes[1] = paramTypes[0] = int.class;
            paramTypes[2] = String.class;
            Method method = appOpsClass.getMethod("checkOpNoThrow", paramTypes);
            // Reading a static field ignores the receiver argument; the value read is the op code
            // passed to checkOpNoThrow.
            Integer opPostNotificationValue = (Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class);
            // Any mode other than 0 (MODE_ALLOWED) counts as disabled.
            if (((Integer) method.invoke(appOpsManager, opPostNotificationValue, Integer.valueOf(uid), packageName)).intValue() != 0) {
                return false;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
        }
        // Reached when the op is allowed and also when any reflection step throws, so a failed
        // query reads as enabled.
        return true;
    }

    public static final class Api24Helper {
        public static boolean areNotificationsEnabled(NotificationManager notificationManager) {
            return notificationManager.areNotificationsEnabled();
        }
    }
}
