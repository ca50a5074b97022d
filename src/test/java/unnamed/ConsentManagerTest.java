package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = InterstitialMediatorTest.TestApplication.class)
public class ConsentManagerTest {
    /** Lets the app's analytics record the names of the events it logs into the given list. */
    public static void recordEvents(List<String> events) {
        Analytics.instance = new Analytics() {
            @Override
            public void logEvent(Event2 event) {
                events.add(event.getName());
            }

            @Override
            public void log(String message) {
            }

            @Override
            public void setUserProperty(String name, String value) {
            }
        };
    }

    /** Where a form is required but cannot be shown, the flow completes at once and the form is tried three times. */
    @Test
    public void aFormThatFailsToShowCompletesTheFlowAndIsTriedThreeTimes() {
        List<String> events = new ArrayList<>();
        recordEvents(events);
        List<ConsentResult> results = new ArrayList<>();
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ConsentManager manager = new ConsentManager(activity, results::add);

        // what ConsentStatusUpdater does when the status is "required"
        manager.showConsentForm();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(ConsentResult.FAILED_TO_SHOW), results);
        assertEquals(3, Collections.frequency(events, "GoogleConsentFormErrorShow"));
        assertFalse(manager.loading);
    }
}
