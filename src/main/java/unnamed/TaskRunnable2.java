package unnamed;

import android.util.Log;

import androidx.fragment.app.strictmode.Violation;

public final class TaskRunnable2 implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
// kind sets the types of first and second. A mismatch throws ClassCastException. The other kinds
// were an ad SDK's and CameraX's own code merged in here.
switch (kind) {
    case 0:
        AppLocalesStorage.SerialExecutor serialExecutor = (AppLocalesStorage.SerialExecutor) first;
        Runnable work = (Runnable)second;
        try {
            work.run();
        }
        finally {
            serialExecutor.scheduleNext();
        }
        break;
    case 3:
        String previousFragmentId = (String)first;
        Violation violation = (Violation)second;
        // The violation is logged with the fragment id, then rethrown, so this runnable always
        // throws.
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".concat(previousFragmentId), violation);
        throw violation;
    case 4:
        RemoteConfigSource processor = (RemoteConfigSource)first;
        AnalyticsConfig config = (AnalyticsConfig)second;
        processor.fetchAndActivate(config);
        break;
}
}
}
