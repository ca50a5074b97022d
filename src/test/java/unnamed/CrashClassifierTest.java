/*
 * Checks under Robolectric that the application's exception handler counts an uncaught exception
 * as ignored once a CrashClassifier is among its filters. The crash carries a tile-service bind
 * message and a single top frame in the activity thread's service binding. The handler's reporter
 * is replaced by one that records each logged message and the ignored_by attribute of each
 * reported exception, so the test can read back the tag the classifier gave.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.BaseApplicationTest;
import com.zenrolio.foundation.android.ZenrolioExceptionHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A known tile-service crash is reported as ignored under its tag, not passed on as a crash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.TestApplication.class)
public class CrashClassifierTest {
    /**
     * Clears the static storage and shared preferences so the next test builds them again instead
     * of reusing these.
     */
    @After
    public void dropStorage() {
        BaseApplication.storage = null;
        PreferenceStore3.sharedPreferences = null;
    }

    @Test
    public void tileServiceCrashIsTaggedAndReported() {
        ZenrolioExceptionHandler handler = BaseApplication.getInstance().exceptionHandler;
        // What the calculator's application base adds at start.
        handler.filters.add(new CrashClassifier());
        List<String> reports = new ArrayList<>();
        handler.reporter = new ErrorReporter() {
            @Override
            public void log(String message) {
                reports.add(message);
            }

            @Override
            public void reportException(Throwable throwable, Map<String, String> attributes) {
                reports.add(attributes.get("ignored_by"));
            }
        };
        RuntimeException crash = new RuntimeException("Unable to bind to service CalculatorTileService");
        // The message and this single top frame are the only details the crash offers the
        // classifier to match on.
        crash.setStackTrace(new StackTraceElement[]{new StackTraceElement("android.app.ActivityThread", "handleBindService", "ActivityThread.java", 1)});

        handler.new UncaughtHandler().uncaughtException(new Thread("worker"), crash);

        assertEquals(1, handler.ignoredCount.get());
        assertEquals("CP-1529", reports.get(1));
    }
}
