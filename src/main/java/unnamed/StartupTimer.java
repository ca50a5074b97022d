package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * When the process started (Clock time) and whether its start-up time was reported.
 */
public final class StartupTimer {
    public static long startTime;
    public static boolean reported;

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
