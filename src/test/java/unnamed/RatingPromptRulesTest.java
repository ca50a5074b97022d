package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.BaseApplicationTest;
import com.zenrolio.foundation.android.userinteraction.R;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingAlgorithmParams;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import feedback.FeedbackPreferences;

/**
 * The rating prompt's rules: not on the first launch, not before the fifth session, then due for
 * a user who comes back after two days, unless the user already reported an issue in feedback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.TestApplication.class)
public class RatingPromptRulesTest {
    public static final RatingConfig CONFIG = new RatingConfig(
            new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.fractions")),
            R.style.Theme_RatingEmpower, null, false, Collections.<String>emptyList(), 4, false, false, false,
            false, false, false, null, false, new EmpowerRatingAlgorithmParams(), false);

    /** Starts session number `session`, the one before it two days or more ago. */
    public static StartupController launch(int session) {
        BaseApplication app = BaseApplication.getInstance();
        PreferenceStore2 storage = BaseApplication.getStorage();
        storage.putInt(session - 1, "application.session_count");
        storage.putString("application.last_version", "1.0");
        storage.putLong("application.last_launch_time", 0L);
        app.startupController = new StartupController(storage, new StartupController.Defaults());
        return app.startupController;
    }

    static boolean promptDue() {
        return new RatingPolicy(CONFIG, FeedbackPreferences.INSTANCE, new RatingInfoImpl(null),
                BaseApplication.getInstance().startupController).evaluate().isEnabled();
    }

    @Test
    public void promptWaitsForTheFifthSession() {
        // The app's own start is its first launch.
        assertFalse(promptDue());
        launch(4);
        assertFalse(promptDue());
        launch(5);
        assertTrue(promptDue());
    }

    @Test
    public void noPromptAfterAnIssueWasReported() {
        launch(5);
        FeedbackPreferences.setIssueWasSelected(true);
        assertFalse(promptDue());
    }
}
