/*
 * Flags a job builder so the scheduled job runs as expedited.
 */
package unnamed;

import android.app.job.JobInfo;

public final class ExpeditedJobHelper
{
    public static void markExpedited(JobInfo.Builder builder)
    {
        builder.setExpedited(true);
    }
}
