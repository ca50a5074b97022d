/*
 * Static helper forwarding the flag to the builder's setRequiresBatteryNotLow.
 */
package unnamed;

import android.app.job.JobInfo;

public final class JobInfoHelper {
    public static void setBatteryNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }
}
