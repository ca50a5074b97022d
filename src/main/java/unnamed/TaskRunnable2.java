package unnamed;

import android.util.Log;

import androidx.fragment.app.strictmode.Violation;

import com.inmobi.media.E0;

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
// kind sets the types of first and second. A mismatch throws ClassCastException.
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
    case 1:
        com.inmobi.media.E0.c((E0)first, (com.inmobi.media.ya)second);
        break;
    case 2:
        CameraRegistry host = (CameraRegistry)first;
        CameraCleanup.CamerasClearer observer = (CameraCleanup.CamerasClearer)second;
        // The clearer is removed from the pending set once it has run.
        host.pendingClearers.remove(observer);
        break;
    case 3:
        String previousFragmentId = (String)first;
        Violation violation = (Violation)second;
        // The violation is logged with the fragment id, then rethrown, so this runnable always
        // throws.
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".concat(previousFragmentId), violation);
        throw violation;
    case 4:
        ConfigProcessor processor = (ConfigProcessor)first;
        AnalyticsConfig config = (AnalyticsConfig)second;
        processor.process(config);
        break;
    case 5:
        com.inmobi.media.rc client = (com.inmobi.media.rc)first;
        com.inmobi.media.p1 ad = (com.inmobi.media.p1)second;
        com.inmobi.media.rc.a(client, ad);
        break;
    // Any kind above 5 takes this branch.
    default:
        com.inmobi.media.z7 container = (com.inmobi.media.z7)first;
        E0 client2 = (E0)second;
        com.inmobi.media.w0.a(container, client2);
        break;
}
}
}
