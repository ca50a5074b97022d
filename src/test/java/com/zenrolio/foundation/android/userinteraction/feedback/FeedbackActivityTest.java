/*
 * Each test drives the feedback screen from a config with one issue stage and an app address. It
 * finds and clicks an issue row, and the main button moves to the next step. A message is typed,
 * and the final tap starts an ACTION_SENDTO intent whose body holds both the chosen issue and the
 * message. The second test starts one step earlier, at a top-level entry that leads to the
 * configured issue.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.foundation.android.userinteraction.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The feedback screen: the user picks an issue, writes a message and sends it as an e-mail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RatingTestApp.class)
public class FeedbackActivityTest {

    /**
     * The same config RatingTestApp provides; static so other tests can reuse it.
     */
    static FeedbackConfig config() {
        FeedbackConfig.Builder builder = new FeedbackConfig.Builder();
        builder.setAppEmail("support@app.example");
        builder.addIssueStage(R.string.redist_feedback_complicated_to_use);
        return builder.build();
    }

    /**
     * Clicks the list row whose text equals the given string. It throws AssertionError when no
     * laid-out row matches, so a row outside the 1000 × 2000 px area counts as missing.
     */
    public static void choose(Activity activity, int textRes) {
        // Lets pending screen changes finish so the list shows the current stage.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.issues);
        // Measured and laid out by hand because RecyclerView only creates its child rows during
        // layout.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        String text = activity.getString(textRes);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is taken to be a Button; any other row type makes this cast fail.
            Button item = (Button) list.getChildAt(i);
            if (text.contentEquals(item.getText())) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    @Test
    public void issueAndMessageAreSentAsEmail() {
        Activity starter = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting through the companion checks that it packs the config into the intent the
        // screen reads.
        FeedbackActivity.Companion.start(starter, config());
        Intent started = shadowOf(starter).getNextStartedActivity();
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class, started).setup();
        FeedbackActivity activity = controller.get();
        Button submit = activity.findViewById(R.id.button);
        // Submit stays disabled until an issue is chosen.
        assertFalse(submit.isEnabled());

        choose(activity, R.string.redist_feedback_complicated_to_use);
        assertTrue(submit.isEnabled());
        // This tap moves from the issue list to the message step; the idle lets the change happen.
        submit.performClick();
        ShadowLooper.idleMainLooper();

        EditText message = activity.findViewById(R.id.user_feedback);
        message.setText("The fraction keys are too small");
        assertTrue(submit.isEnabled());
        // A tap counts as user interaction, which lets the screen start the e-mail app.
        activity.onUserInteraction();
        submit.performClick();

        Intent email = shadowOf(activity).getNextStartedActivity();
        // SENDTO with a bare mailto: data URI, with the address carried in EXTRA_EMAIL.
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getData().toString());
        assertEquals("support@app.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains(activity.getString(R.string.redist_feedback_complicated_to_use)));
        assertTrue(body, body.contains("The fraction keys are too small"));
        // Sending also finishes the screen with RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void issueListLeadsToTheChosenIssue() {
        // The intent is built by hand with the config under KEY_CONFIG, bypassing the companion
        // start.
        Intent intent = new Intent().putExtra("KEY_CONFIG", config());
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), FeedbackActivity.class)).setup().get();
        // Picks the top-level entry; the button click after it moves on to the configured issue
        // stage.
        choose(activity, R.string.redist_feedback_i_experienced_an_issue);
        activity.findViewById(R.id.button).performClick();
        ShadowLooper.idleMainLooper();
        choose(activity, R.string.redist_feedback_complicated_to_use);
        activity.findViewById(R.id.button).performClick();
        ShadowLooper.idleMainLooper();
        EditText message = activity.findViewById(R.id.user_feedback);
        message.setText("Hard to find the mixed numbers");
        // Needed again before the final click, as in the first test.
        activity.onUserInteraction();
        activity.findViewById(R.id.button).performClick();

        Intent email = shadowOf(activity).getNextStartedActivity();
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Hard to find the mixed numbers"));
    }
}
