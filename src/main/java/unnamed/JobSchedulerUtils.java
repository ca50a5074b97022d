/*
 * Sets a JobInfo builder's required network, passing the request straight to the platform.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public final class JobSchedulerUtils {

   public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest request) {
      builder.setRequiredNetwork(request);
   }
}
