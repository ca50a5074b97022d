/*
 * Two callbacks, one before and one after a show step, each given the application object.
 */
package unnamed;

import com.zenrolio.foundation.android.BaseApplication;

public interface ActivityLifecycleListener2 {

  void onBeforeShow(BaseApplication activityLifecycleableObject);

  void onAfterShow(BaseApplication activityLifecycleableObject);
}
