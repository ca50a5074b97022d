/*
 * Stores a ComponentName for WorkManager's SystemJobService, built from the application context
 * rather than the context passed in, plus a log tag.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    public static final String TAG = LogTags.tag("SystemJobInfoConverter");
    public final ComponentName componentName;

    public SystemJobInfoConverter(final Context context) {
        this.componentName = new ComponentName(context.getApplicationContext(), SystemJobService.class);
    }
}
