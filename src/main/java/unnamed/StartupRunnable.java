/*
 * Runs one of two startup jobs, picked by which constructor built it. Type 0 hands the stored
 * trace to AppStartTrace.d. Any other type posts a StartupTask for the stored context on a
 * main-looper handler after a randomised delay.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.Random;

public final class StartupRunnable
        implements Runnable {
    public final int type;
    public final Object target;

    public StartupRunnable(ProfileInstallerInitializer initializer, Context context) {
        this.type = 1;
        this.target = context;
    }

    public StartupRunnable(AppStartTrace trace) {
        this.type = 0;
        this.target = trace;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;

        switch (type) {
            case 0:
                AppStartTrace.d((AppStartTrace) target);
                break;
            default:
                Context context = (Context) target;
                // From API 28 the handler comes from ProfileInstallerInitializer's helper; earlier
                // versions use a plain Handler on the main looper.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? ProfileInstallerInitializer.b.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Delay of 5000 to 5999 ms
                int jitter = (new Random()).nextInt(Math.max(1000, 1));
                handler.postDelayed(new StartupTask(context, 2), jitter + 5000);
        }
    }

}
