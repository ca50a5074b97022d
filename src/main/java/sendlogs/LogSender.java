/*
 * Builds a text ACTION_SEND intent whose subject is the app label plus " logs" and whose body is
 * the session log, then shows a system chooser. The null title leaves the chooser's default
 * heading.
 */
package sendlogs;

import android.content.Context;
import android.content.Intent;

import unnamed.FormattingLogSink;

/**
 * Sends this session's log through whatever app the user picks (e-mail, share).
 */
public class LogSender {
    public final Context context;

    public LogSender(Context context) {
        this.context = context;
    }

    public void send() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getApplicationInfo().loadLabel(context.getPackageManager()) + " logs");
        intent.putExtra(Intent.EXTRA_TEXT, FormattingLogSink.sessionLog());
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK, which this intent does not add.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
