/*
 * Checks that sending the logs starts a share chooser whose wrapped ACTION_SEND intent carries a
 * line logged just before.
 */
package sendlogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.LogFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogSenderTest {
    @Test
    public void sendSharesTheSessionLog() {
        // Robolectric builds and resumes a plain Activity, which gives LogSender a context whose
        // started activities can be read back.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LogFactory.getLogger("LogSenderTest").warn("disk almost full");

        new LogSender(activity).send();

        // The chooser does not hold the text itself; it wraps the send intent in EXTRA_INTENT,
        // which is unpacked below.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The warning logged above must appear in the shared text as level, tag and message.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("WARN LogSenderTest: disk almost full"));
    }
}
