/*
 * Static wrappers around two Android platform calls: building web trigger parameters for a URI,
 * and allowing background activity starts for pending intents.
 */
package unnamed;

import android.adservices.measurement.WebTriggerParams;
import android.app.ActivityOptions;
import android.net.Uri;

public final class IntentHelper {

    public static WebTriggerParams.Builder newWebTriggerParamsBuilder(Uri uri) {
        return new WebTriggerParams.Builder(uri);
    }

    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions activityOptions) {
        // Returns what the platform setter returns, so a caller can chain further option calls.
        return activityOptions.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
